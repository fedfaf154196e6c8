/*
 * A plain stand-in for the game's servers, for runs and tests: the master, login, char and map
 * servers of the online game, on localhost ports taken from a setting (see GameServers).
 */
package standin;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Random;

/**
 * A plain stand-in for the game's servers, for runs and tests: the master/login, char and map
 * servers on localhost ports taken from a setting. It keeps accounts, characters, their inventory
 * and skills and one map's units in memory and answers each request from that state, in the
 * layouts the client's own handlers read: [u16 id][u16 length, variable packets only][body],
 * little-endian. It sends only ids the client has a handler for.
 *
 * <p>Settings (system properties, or a properties file named by {@code standin.config} or by the
 * first argument of main): {@code standin.host} (127.0.0.1), {@code standin.masterPort} (16950),
 * {@code standin.loginPort} (16900), {@code standin.charPort} (16121), {@code standin.mapPort}
 * (15121), {@code standin.version} (the client's packet version, 20111025), {@code standin.map}
 * (field01), {@code standin.mapWidth}/{@code standin.mapHeight} (64), {@code standin.startX}/
 * {@code standin.startY} (32), {@code standin.serverName} (Stand-in), {@code standin.accounts}
 * (user:password:sex,... ; "player:secret:M"), {@code standin.characters} (user:name:slot,... ;
 * "player:Tester:0"), {@code standin.others} (names of the characters the stand-in plays itself;
 * "Trader"), {@code standin.oldForms} (false: the login accept
 * and the map-server address go as 0xAC4 and 0xAC5, the forms the client reads). A port of 0 takes a free port; the ports in use are
 * in the fields after start().
 */
public class GameServers {

    public static final Charset TEXT = Charset.forName(Charset.isSupported("x-windows-949") ? "x-windows-949" : "EUC-KR");

    // ---- settings ----
    public final String host;
    public int masterPort;
    public int loginPort;
    public int charPort;
    public int mapPort;
    /** A second map server, sharing the state (setting standin.mapPort2; 0, a free port). */
    public int mapPort2;
    public final int version;
    public final String mapName;
    /** The maps "@warp" reaches: the start map and those of the setting standin.maps (indoor01). */
    public final List<String> maps = new ArrayList<>();
    public final int mapWidth;
    public final int mapHeight;
    public final int startX;
    public final int startY;
    public final String serverName;
    /**
     * Login accept and map-server address in their old forms (0x69, 0x71) instead of 0xAC4 and
     * 0xAC5; only for a client whose handler table reads them.
     */
    public final boolean oldForms;

    // ---- state ----
    public final Map<String, Account> accounts = new LinkedHashMap<>();
    public final Map<Integer, CharInfo> characters = new LinkedHashMap<>();
    /** Units on the map, by id (a player's unit has its account id). */
    public final Map<Integer, Unit> units = new LinkedHashMap<>();
    /**
     * Characters the stand-in plays itself (setting standin.others): from the start on they stand
     * by the start point, two cells east of it and on; no client logs in as them.
     */
    public final List<CharInfo> others = new ArrayList<>();
    /** The characters' letters. */
    public final Mailbox mailbox = new Mailbox();
    public final Companions companions = new Companions();
    /** The characters' carts and the shops they open. */
    public final Stores stores = new Stores();
    /** What the NPC market has left of each of its goods (Shop.MARKET_GOODS). */
    public final int[] marketStock = java.util.Arrays.stream(Shop.MARKET_GOODS).mapToInt(g -> g[2]).toArray();
    public final Random random = new Random();
    public int nextAccountId = 2000000;
    public int nextCharId = 150000;

    public final List<Listener> listeners = new ArrayList<>();
    public final List<Conn> connections = new ArrayList<>();
    public volatile boolean running;

    /** Lengths of the packets the client sends, id to total length; -1 for variable ones. */
    public static final Map<Integer, Integer> CLIENT_LENGTHS = new HashMap<>();

    static {
        int[][] t = {
            // login and master
            {0x0064, 55}, {0x0204, 18}, {0x9007, 2}, {0x007E, 6}, {0x0200, 26},
            // char server
            {0x0065, 17}, {0x0066, 3}, {0x0067, 37}, {0x0970, 31}, {0x0068, 46}, {0x01FB, 56},
            {0x0827, 6}, {0x0829, 12}, {0x082B, 6}, {0x09A1, 2}, {0x0187, 6},
            // map server
            {0x0072, 19}, {0x007D, 2}, {0x0085, 5}, {0x0089, 7}, {0x008C, -1}, {0x0090, 7},
            {0x0094, 6}, {0x0096, -1}, {0x009B, 5}, {0x009F, 6}, {0x00A2, 6}, {0x00A7, 8},
            {0x00A9, 6}, {0x00AB, 4}, {0x00B2, 3}, {0x00BF, 3}, {0x0113, 10}, {0x0116, 10},
            {0x0118, 2}, {0x0143, 10}, {0x0146, 6}, {0x014F, 6}, {0x0151, 6}, {0x0165, 30},
            {0x016B, 10}, {0x0172, 10}, {0x01D5, -1}, {0x01E8, 28}, {0x0202, 26}, {0x022D, 5},
            {0x07E4, -1}, {0x0193, 6}, {0x00F3, 8}, {0x00F5, 8}, {0x00F7, 2}, {0x0126, 8},
            {0x0127, 8}, {0x0128, 8}, {0x017A, 4}, {0x011B, 20}, {0x0225, 2}, {0x0217, 2}, {0x0218, 2},
            {0x00EB, 2}, {0x00EF, 2}, {0x00E8, 8}, {0x012E, 2}, {0x00E3, 2}, {0x00D5, -1},
            {0x097C, 4}, {0x0A2A, 6}, {0x0112, 4}, {0x011D, 2}, {0x0108, -1}, {0x017E, -1},
            {0x07DA, 6}, {0x0844, 3}, {0x08C9, 4}, {0x0B1C, 2}, {0x09D4, 2}, {0x00F9, 26},
            {0x014D, 2}, {0x0233, 11}, {0x0232, 9}, {0x0208, 6}, {0x01FD, 4}, {0x0A13, 26},
            {0x01CE, 6}, {0x0A70, 6}, {0x09E8, 11}, {0x09E9, 2}, {0x0A12, 26}, {0x0A04, 6},
            {0x09F3, 11}, {0x09F1, 11}, {0x09EA, 11}, {0x09F5, 11}, {0x09EF, 11}, {0x0A6E, -1},
            {0x0815, 2}, {0x0817, 6}, {0x0811, -1}, {0x01A1, 3}, {0x00BB, 5},
            // NPC talk (Npcs)
            {0x00B8, 7}, {0x00B9, 6}, {0x01D5, -1},
            // trade (Trade)
            {0x00E4, 6}, {0x00ED, 2},
            // party (Party)
            {0x00FC, 6}, {0x0103, 30}, {0x07D7, 8},
            // guild (Guild)
            {0x0168, 14},
            // NPC shop (Shop)
            {0x00C5, 7}, {0x00C8, -1}, {0x00C9, -1}, {0x09D6, -1},
            // cash shop (CashShop)
            {0x0288, -1},
            // homunculus and mercenary (Companions)
            {0x0231, 26}, {0x029F, 3},
            // shops (Stores)
            {0x01B2, -1},
            // mail (Mailbox)
            {0x0A08, 26},
            // making items (Crafting)
            {0x018E, 10},
            // taking off a cart, falcon or mount (Options)
            {0x012A, 2},
            {0x0819, -1},
        };
        for (int[] e : t) CLIENT_LENGTHS.put(e[0], e[1]);
    }

    public GameServers(Properties p) {
        this.host = p.getProperty("standin.host", "127.0.0.1");
        this.masterPort = intSetting(p, "standin.masterPort", 16950);
        this.loginPort = intSetting(p, "standin.loginPort", 16900);
        this.charPort = intSetting(p, "standin.charPort", 16121);
        this.mapPort = intSetting(p, "standin.mapPort", 15121);
        this.version = intSetting(p, "standin.version", 20111025);
        this.mapName = p.getProperty("standin.map", "field01");
        this.mapPort2 = intSetting(p, "standin.mapPort2", 0);
        maps.add(mapName);
        for (String m : p.getProperty("standin.maps", "indoor01").split(",")) if (!m.trim().isEmpty()) maps.add(m.trim());
        this.mapWidth = intSetting(p, "standin.mapWidth", 64);
        this.mapHeight = intSetting(p, "standin.mapHeight", 64);
        this.startX = intSetting(p, "standin.startX", 32);
        this.startY = intSetting(p, "standin.startY", 32);
        this.serverName = p.getProperty("standin.serverName", "Stand-in");
        this.oldForms = Boolean.parseBoolean(p.getProperty("standin.oldForms", "false"));
        for (String entry : p.getProperty("standin.accounts", "player:secret:M").split(",")) {
            String[] f = entry.trim().split(":");
            if (f.length >= 2) addAccount(f[0], f[1], f.length > 2 && f[2].equalsIgnoreCase("F") ? 0 : 1);
        }
        for (String entry : p.getProperty("standin.characters", "player:Tester:0").split(",")) {
            String[] f = entry.trim().split(":");
            if (f.length >= 3) addCharacter(f[0], f[1], Integer.parseInt(f[2]));
        }
        for (String name : p.getProperty("standin.others", "Trader").split(",")) {
            if (name.trim().isEmpty()) continue;
            addAccount(name.trim().toLowerCase(), null, 1);
            CharInfo c = addCharacter(name.trim().toLowerCase(), name.trim(), 0);
            if (c != null) others.add(c);
        }
    }

    public static int intSetting(Properties p, String key, int def) {
        String v = p.getProperty(key);
        return v == null ? def : Integer.parseInt(v.trim());
    }

    /** Settings from the system properties, over those of the file named by standin.config. */
    public static Properties settings(String file) throws IOException {
        Properties p = new Properties();
        if (file == null) file = System.getProperty("standin.config");
        if (file != null) {
            try (InputStream in = new FileInputStream(file)) {
                p.load(in);
            }
        }
        for (String k : System.getProperties().stringPropertyNames()) {
            if (k.startsWith("standin.")) p.setProperty(k, System.getProperty(k));
        }
        return p;
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        GameServers s = new GameServers(settings(args.length > 0 ? args[0] : null));
        s.start();
        System.out.println("stand-in servers on " + s.host + ": master " + s.masterPort + ", login "
                + s.loginPort + ", char " + s.charPort + ", map " + s.mapPort + " and " + s.mapPort2);
        s.awaitStop();
    }

    /** Waits until stop() is called. */
    public synchronized void awaitStop() throws InterruptedException {
        while (running) wait();
    }

    /** Starts the servers on the given ports (0 for a free one) with the default settings. */
    public static GameServers start(int loginPort, int charPort, int mapPort, int masterPort) throws IOException {
        Properties p = new Properties();
        p.setProperty("standin.loginPort", Integer.toString(loginPort));
        p.setProperty("standin.charPort", Integer.toString(charPort));
        p.setProperty("standin.mapPort", Integer.toString(mapPort));
        p.setProperty("standin.masterPort", Integer.toString(masterPort));
        GameServers s = new GameServers(p);
        s.start();
        return s;
    }

    /** Opens the four listening sockets and their accept threads. */
    public synchronized void start() throws IOException {
        if (running) return;
        running = true;
        try {
            masterPort = listen(Role.MASTER, masterPort);
            loginPort = listen(Role.LOGIN, loginPort);
            charPort = listen(Role.CHAR, charPort);
            mapPort = listen(Role.MAP, mapPort);
            mapPort2 = listen(Role.MAP, mapPort2);
            placeOthers();
        } catch (IOException e) {
            stop();
            throw e;
        }
    }

    /** Closes the listening sockets and every open connection. */
    public void stop() {
        List<Listener> ls;
        List<Conn> cs;
        synchronized (this) {
            running = false;
            ls = new ArrayList<>(listeners);
            cs = new ArrayList<>(connections);
            listeners.clear();
            connections.clear();
            units.clear();
            notifyAll();
        }
        for (Listener l : ls) l.close();
        for (Conn c : cs) c.close();
    }

    /** Puts the stand-in's own players on the map, each with a connection that has no socket. */
    public synchronized void placeOthers() {
        int n = 0;
        for (CharInfo c : others) {
            Unit u = new Unit();
            u.id = c.accountId;
            u.ch = c;
            u.x = c.x = Math.min(mapWidth - 1, startX + 2 + n++);
            u.y = c.y = startY;
            u.conn = new Conn(Role.MAP, null);
            u.conn.account = accountById(c.accountId);
            u.conn.ch = c;
            u.conn.unit = u;
            units.put(u.id, u);
        }
    }

    public int listen(Role role, int port) throws IOException {
        ServerSocket ss = new ServerSocket();
        ss.setReuseAddress(true);
        ss.bind(new InetSocketAddress(InetAddress.getByName(host), port));
        Listener l = new Listener(role, ss);
        synchronized (this) {
            listeners.add(l);
        }
        Thread t = new Thread(l, "standin-" + role.name().toLowerCase() + "-accept");
        t.setDaemon(true);
        t.start();
        return ss.getLocalPort();
    }

    // ---- accounts and characters ----

    public synchronized Account addAccount(String user, String password, int sex) {
        Account a = new Account();
        a.id = nextAccountId++;
        a.user = user;
        a.password = password;
        a.sex = sex;
        accounts.put(user, a);
        return a;
    }

    public synchronized Account accountById(int id) {
        for (Account a : accounts.values()) if (a.id == id) return a;
        return null;
    }

    public synchronized List<CharInfo> charactersOf(Account a) {
        List<CharInfo> list = new ArrayList<>();
        for (CharInfo c : characters.values()) if (c.accountId == a.id) list.add(c);
        return list;
    }

    public static final int MAX_SLOTS = 9;

    /** A character of the user's account in the slot, with even stats; null when refused. */
    public synchronized CharInfo addCharacter(String user, String name, int slot) {
        Account a = accounts.get(user);
        if (a == null) return null;
        Object r = createCharacter(a, name, slot, new int[] {5, 5, 5, 5, 5, 5}, 0, 0);
        return r instanceof CharInfo ? (CharInfo) r : null;
    }

    /** Makes a character with the starting items and skills, or gives the refusal code. */
    public synchronized Object createCharacter(Account a, String name, int slot, int[] stats, int hairColor, int hairStyle) {
        if (name.length() < 4 || name.length() > 23) return 0xFF;
        for (CharInfo c : characters.values()) if (c.name.equalsIgnoreCase(name)) return 0;
        if (slot < 0 || slot >= MAX_SLOTS) return 3;
        for (CharInfo c : charactersOf(a)) if (c.slot == slot) return 3;
        int sum = 0;
        for (int s : stats) {
            if (s < 1 || s > 9) return 0xFF;
            sum += s;
        }
        if (stats.length == 6 && sum != 30) return 0xFF;
        CharInfo c = new CharInfo();
        c.id = nextCharId++;
        c.accountId = a.id;
        c.name = name;
        c.slot = slot;
        System.arraycopy(stats, 0, c.stats, 0, Math.min(6, stats.length));
        c.hairColor = hairColor;
        c.hair = hairStyle;
        c.maxHp = 40 + 40 * c.stats[2] / 10;
        c.hp = c.maxHp;
        c.maxSp = 11 + 11 * c.stats[3] / 10;
        c.sp = c.maxSp;
        c.map = mapName;
        c.x = startX;
        c.y = startY;
        c.items.add(new Item(0, 501, 0, 10, 0, 0));
        c.items.add(new Item(1, 502, 0, 5, 0, 0));
        c.items.add(new Item(2, 1201, 4, 1, 2, 2));
        c.items.add(new Item(3, 645, 0, 2, 0, 0));
        c.weapon = 1201;
        c.skills.add(new Skill(1, 0, 9, 0, 0, "Basic Skill"));
        c.skills.add(new Skill(142, 16, 1, 3, 1, "First Aid"));
        characters.put(c.id, c);
        return c;
    }

    /** The highest level of a skill: Basic Skill 9, First Aid 1, any other 10. */
    public static int maxLevelOf(int skillId) {
        return skillId == 1 ? 9 : skillId == 142 ? 1 : 10;
    }

    /** Whether the character can raise the skill: a point left and the skill below its highest level. */
    public static boolean raisable(CharInfo c, Skill s) {
        return c.skillPoint > 0 && s.level < maxLevelOf(s.id);
    }

    /** What using the item with this id does: the HP it gives back, or -1 when it cannot be used. */
    public static int healOf(int itemId) {
        switch (itemId) {
            case 501: return 45;
            case 502: return 105;
            case 503: return 175;
            case 504: return 325;
            default: return -1;
        }
    }

    /**
     * The status using the item with this id starts (0x43F: status, unit, on, time, 3 values):
     * {status, milliseconds}, or null when it starts none. 645 is a Concentration Potion.
     */
    public static int[] statusOf(int itemId) {
        return itemId == 645 ? new int[] {STATUS_CONCENTRATION, 90000} : null;
    }

    /** The status id of the Concentration Potion's attack speed, as the data folder names it. */
    public static final int STATUS_CONCENTRATION = 37;

    // ---- byte helpers ----

    /** An outgoing packet being built: the id, then the body; variable ones get their length. */
    public static class Out {
        public final int id;
        public final boolean variable;
        public ByteBuffer body = ByteBuffer.allocate(256).order(ByteOrder.LITTLE_ENDIAN);

        public Out(int id, boolean variable) {
            this.id = id;
            this.variable = variable;
        }

        public Out(int id) {
            this(id, false);
        }

        public void room(int n) {
            if (body.remaining() >= n) return;
            ByteBuffer b = ByteBuffer.allocate(Math.max(body.capacity() * 2, body.position() + n)).order(ByteOrder.LITTLE_ENDIAN);
            body.flip();
            b.put(body);
            body = b;
        }

        public Out u8(int v) { room(1); body.put((byte) v); return this; }
        public Out u16(int v) { room(2); body.putShort((short) v); return this; }
        public Out u32(int v) { room(4); body.putInt(v); return this; }
        public Out bytes(byte[] b) { room(b.length); body.put(b); return this; }
        public Out zeros(int n) { return bytes(new byte[n]); }

        /** A string in a zero-padded field of n bytes (at most n - 1 characters). */
        public Out text(String s, int n) {
            byte[] f = new byte[n];
            byte[] b = s.getBytes(TEXT);
            System.arraycopy(b, 0, f, 0, Math.min(n - 1, b.length));
            return bytes(f);
        }

        /** Three bytes: x and y in 10 bits each, then the direction in 4 bits. */
        public Out pos(int x, int y, int dir) {
            return u8(x >> 2).u8((x << 6) | ((y >> 4) & 0x3F)).u8((y << 4) | (dir & 0xF));
        }

        /** Six bytes: from x, y and to x, y in 10 bits each, then the sub-cell offsets (8, 8). */
        public Out move(int x0, int y0, int x1, int y1) {
            return u8(x0 >> 2).u8((x0 << 6) | ((y0 >> 4) & 0x3F)).u8((y0 << 4) | ((x1 >> 6) & 0xF))
                    .u8((x1 << 2) | ((y1 >> 8) & 3)).u8(y1).u8(0x88);
        }

        public byte[] frame() {
            int n = body.position();
            int head = variable ? 4 : 2;
            ByteBuffer b = ByteBuffer.allocate(head + n).order(ByteOrder.LITTLE_ENDIAN);
            b.putShort((short) id);
            if (variable) b.putShort((short) (head + n));
            b.put(body.array(), 0, n);
            return b.array();
        }
    }

    /** A zero-terminated string from a fixed field. */
    public static String fixed(ByteBuffer b, int n) {
        byte[] f = new byte[n];
        b.get(f);
        int len = 0;
        while (len < n && f[len] != 0) len++;
        return new String(f, 0, len, TEXT);
    }

    public static int[] pos(ByteBuffer b) {
        int p0 = b.get() & 0xFF, p1 = b.get() & 0xFF, p2 = b.get() & 0xFF;
        return new int[] {p0 << 2 | p1 >> 6, (p1 & 0x3F) << 4 | p2 >> 4, p2 & 0xF};
    }

    /** The address the client is sent to: the four octets of the host setting, in wire order. */
    public byte[] ipBytes() {
        try {
            byte[] a = InetAddress.getByName(host).getAddress();
            if (a.length == 4) return a;
        } catch (IOException e) {
            // falls back to loopback
        }
        return new byte[] {127, 0, 0, 1};
    }

    public static int tick() {
        return (int) System.currentTimeMillis();
    }

    // ---- model ----

    public static class Account {
        public int id;
        public String user;
        public String password;
        public int sex;
        /** Ids given out at the last login; the char and map servers check them. */
        public int loginId1;
        public int loginId2;
        public boolean loggedIn;
        /** The PIN-code state the char server asks with after the character list (Pin); 0 asks nothing. */
        public int pinState;
        /** Cash points bought for the account: none unless a caller gives some (CashShop). */
        public int cashPoints;
    }

    public static class CharInfo {
        public int id;
        public int accountId;
        public String name;
        public int slot;
        public int job;
        public int baseLevel = 1;
        public int jobLevel = 1;
        public int baseExp;
        public int jobExp;
        /** The experience the next base and job level need. */
        public int nextBaseExp = 9;
        public int nextJobExp = 10;
        /** What the items weigh and what the character can carry, in tenths. */
        public int weight;
        public int maxWeight = 20000;
        public int zeny = 500;
        /** The character's taekwon ranking points (Ranking). */
        public int rankPoints;
        public int hp;
        public int maxHp;
        public int sp;
        public int maxSp;
        public int speed = 150;
        public int hair;
        public int hairColor;
        public int clothesColor;
        public int weapon;
        public int shield;
        public int headTop;
        public int headMid;
        public int headBottom;
        public int robe;
        public int statusPoint = 48;
        public int skillPoint;
        public final int[] stats = new int[6];
        /** What STR..LUK get on top of the stats, kept as it is (0x141). */
        public final int[] bonus = {2, 0, 1, 0, 0, 1};
        /** When the deletion is due, in epoch seconds; 0 when none is pending. */
        public int deleteDate;
        /** The map the character is on. */
        public String map;
        public int x;
        public int y;
        public int dir;
        public final List<Item> items = new ArrayList<>();
        public final List<Skill> skills = new ArrayList<>();
        /** The account storage as this character sees it; an item's index is its place here. */
        public final List<Item> storage = new ArrayList<>();
        /** The cart's items, an item's index its place there (see Cart); null while it pulls no cart. */
        public List<Item> cart;

        public Item item(int index) {
            for (Item i : items) if (i.index == index) return i;
            return null;
        }

        /** The lowest inventory index that no item holds, where a new stack goes. */
        public int freeIndex() {
            int free = 0;
            while (item(free) != null) free++;
            return free;
        }
    }

    public static class Item {
        public int index;
        public int itemId;
        public int type;
        public int amount;
        /** Where an equipment can be worn, and where it is worn now (0 when not worn). */
        public int wearable;
        public int equip;
        /** Whether the item is identified; an unidentified equipment goes by its unidentified name. */
        public boolean identified = true;

        public Item(int index, int itemId, int type, int amount, int wearable, int equip) {
            this.index = index;
            this.itemId = itemId;
            this.type = type;
            this.amount = amount;
            this.wearable = wearable;
            this.equip = equip;
        }
    }

    public static class Skill {
        public int id;
        public int inf;
        public int level;
        public int sp;
        public int range;
        public String name;

        public Skill(int id, int inf, int level, int sp, int range, String name) {
            this.id = id;
            this.inf = inf;
            this.level = level;
            this.sp = sp;
            this.range = range;
            this.name = name;
        }
    }

    /** A unit on the map and the path it walks. */
    public static class Unit {
        public int id;
        public CharInfo ch;
        public Conn conn;
        public int x;
        public int y;
        public int dir;
        public int[][] path = new int[0][];
        public long walkStart;
        /** The emotion the unit showed last (0xBF); the client reads no emotion packet back. */
        public int emotion = -1;
        /** Its cart, falcon or mount (see Options). */
        public int option;

        /** Where the unit stands at time now, moving it along its path. */
        public void update(long now) {
            long t = walkStart;
            int i = 0;
            int px = x, py = y;
            while (i < path.length) {
                int[] c = path[i];
                boolean diagonal = c[0] != px && c[1] != py;
                long step = diagonal ? ch.speed * 14L / 10 : ch.speed;
                if (t + step > now) break;
                t += step;
                px = c[0];
                py = c[1];
                i++;
            }
            if (i > 0) {
                int[] last = path[i - 1];
                dir = direction(last[0] - x, last[1] - y, dir);
                x = px;
                y = py;
                int[][] rest = new int[path.length - i][];
                System.arraycopy(path, i, rest, 0, rest.length);
                path = rest;
                walkStart = t;
            }
            ch.x = x;
            ch.y = y;
            ch.dir = dir;
        }
    }

    /** The direction of a step: 0 north, counting counter-clockwise to 7. */
    public static int direction(int dx, int dy, int keep) {
        dx = Integer.signum(dx);
        dy = Integer.signum(dy);
        if (dx == 0 && dy > 0) return 0;
        if (dx < 0 && dy > 0) return 1;
        if (dx < 0 && dy == 0) return 2;
        if (dx < 0) return 3;
        if (dx == 0 && dy < 0) return 4;
        if (dx > 0 && dy < 0) return 5;
        if (dx > 0 && dy == 0) return 6;
        if (dx > 0) return 7;
        return keep;
    }

    /** Cells from (x, y) to (tx, ty): diagonal steps first, then straight ones. */
    public static int[][] path(int x, int y, int tx, int ty) {
        List<int[]> cells = new ArrayList<>();
        while (x != tx || y != ty) {
            x += Integer.signum(tx - x);
            y += Integer.signum(ty - y);
            cells.add(new int[] {x, y});
        }
        return cells.toArray(new int[0][]);
    }

    // ---- connections ----

    public enum Role { MASTER, LOGIN, CHAR, MAP }

    public class Listener implements Runnable {
        public final Role role;
        public final ServerSocket socket;

        public Listener(Role role, ServerSocket socket) {
            this.role = role;
            this.socket = socket;
        }

        @Override
        public void run() {
            while (running) {
                Socket s;
                try {
                    s = socket.accept();
                } catch (IOException e) {
                    return;
                }
                Conn c = new Conn(role, s);
                synchronized (GameServers.this) {
                    if (!running) {
                        c.close();
                        return;
                    }
                    connections.add(c);
                }
                Thread t = new Thread(c, "standin-" + role.name().toLowerCase());
                t.setDaemon(true);
                t.start();
            }
        }

        public void close() {
            try {
                socket.close();
            } catch (IOException e) {
                // closed
            }
        }
    }

    /** One client connection: reads its packets and answers them by its role. */
    public class Conn implements Runnable {
        public final Role role;
        public final Socket socket;
        public OutputStream out;
        public Account account;
        public CharInfo ch;
        public Unit unit;
        /** Master handshake: 0 waits for the 0x9007 answer, 1 for the time request, 2 done. */
        public int masterStep;
        public boolean pagesSent;
        /** This connection's talk with the NPCs. */
        public final Npcs npcs = new Npcs(this);
        /** The trade this character is in, or null. */
        public Trade trade;
        /** The party this character is in, or null. */
        public Party party;
        /** The guild this character is in, or null. */
        public Guild guild;
        /** The chat room this character is in, or null. */
        public ChatRooms chatRoom;
        /** Whether the storage is open ("@storage"), until the client closes it (0xF7). */
        public boolean storageOpen;

        /** The servers this connection belongs to. */
        public GameServers server() {
            return GameServers.this;
        }

        public Conn(Role role, Socket socket) {
            this.role = role;
            this.socket = socket;
        }

        public synchronized void send(Out p) {
            // the stand-in's own players have no socket: what they are sent goes nowhere
            if (socket == null) return;
            try {
                out.write(p.frame());
                out.flush();
            } catch (IOException e) {
                close();
            }
        }

        public void close() {
            if (socket == null) return;
            try {
                socket.close();
            } catch (IOException e) {
                // closed
            }
        }

        @Override
        public void run() {
            try {
                socket.setTcpNoDelay(true);
                out = socket.getOutputStream();
                DataInputStream in = new DataInputStream(socket.getInputStream());
                if (role == Role.MASTER) {
                    send(new Out(0x9007));
                }
                byte[] two = new byte[2];
                while (running) {
                    in.readFully(two);
                    int id = (two[0] & 0xFF) | (two[1] & 0xFF) << 8;
                    Integer len = CLIENT_LENGTHS.get(id);
                    if (len == null) {
                        log("unknown packet 0x" + Integer.toHexString(id) + "; closing");
                        break;
                    }
                    int bodyLength;
                    if (len < 0) {
                        in.readFully(two);
                        bodyLength = ((two[0] & 0xFF) | (two[1] & 0xFF) << 8) - 4;
                        if (bodyLength < 0) {
                            log("bad length of packet 0x" + Integer.toHexString(id) + "; closing");
                            break;
                        }
                    } else {
                        bodyLength = len - 2;
                    }
                    byte[] body = new byte[bodyLength];
                    in.readFully(body);
                    ByteBuffer b = ByteBuffer.wrap(body).order(ByteOrder.LITTLE_ENDIAN);
                    synchronized (GameServers.this) {
                        handle(id, b);
                    }
                }
            } catch (EOFException | SocketException e) {
                // the client went away
            } catch (IOException e) {
                log("connection ended: " + e);
            } finally {
                close();
                synchronized (GameServers.this) {
                    connections.remove(this);
                    leaveMap();
                }
            }
        }

        public void log(String s) {
            System.err.println("[standin " + role.name().toLowerCase() + "] " + s);
        }

        public void handle(int id, ByteBuffer b) {
            switch (role) {
                case MASTER: master(id, b); break;
                case LOGIN: login(id, b); break;
                case CHAR: charServer(id, b); break;
                default: mapServer(id, b); break;
            }
        }

        // ---- master server ----

        /**
         * 0x9007 is answered by the client with 0x9007, 0x9022 with its time request (0x7E); then
         * 0x9006 sends it to the login server. The key field stays empty: no key is made.
         */
        public void master(int id, ByteBuffer b) {
            if (id == 0x9007 && masterStep == 0) {
                masterStep = 1;
                send(new Out(0x9022));
            } else if (id == 0x007E) {
                send(new Out(0x007F).u32(tick()));
                if (masterStep == 1) {
                    masterStep = 2;
                    send(new Out(0x9006).u16(0).zeros(256));
                }
            } else {
                log("ignored 0x" + Integer.toHexString(id));
            }
        }

        // ---- login server ----

        public void login(int id, ByteBuffer b) {
            switch (id) {
                case 0x0064: {
                    b.getInt();
                    String user = fixed(b, 24);
                    String pass = fixed(b, 24);
                    Account a = accounts.get(user);
                    if (a == null || !pass.equals(a.password)) {
                        // 0 an unknown id, 1 a wrong password
                        send(new Out(0x006A).u8(a == null ? 0 : 1).zeros(20));
                        return;
                    }
                    a.loginId1 = random.nextInt(Integer.MAX_VALUE) + 1;
                    a.loginId2 = random.nextInt(Integer.MAX_VALUE) + 1;
                    a.loggedIn = true;
                    account = a;
                    Out p = new Out(oldForms ? 0x0069 : 0x0AC4, true).u32(a.loginId1).u32(a.id)
                            .u32(a.loginId2).u32(0).zeros(26).u8(a.sex);
                    if (!oldForms) p.zeros(16).u8(0);
                    p.bytes(ipBytes()).u16(charPort).text(serverName, 20).u16(usersOnline()).u16(0).u16(0);
                    if (!oldForms) p.zeros(128);
                    send(p);
                    return;
                }
                case 0x0204:
                case 0x0200:
                    return;
                case 0x007E:
                    send(new Out(0x007F).u32(tick()));
                    return;
                default:
                    log("ignored 0x" + Integer.toHexString(id));
            }
        }

        public int usersOnline() {
            return units.size();
        }

        // ---- char server ----

        public void charServer(int id, ByteBuffer b) {
            if (id == 0x0065) {
                int aid = b.getInt();
                int l1 = b.getInt();
                int l2 = b.getInt();
                Account a = accountById(aid);
                if (a == null || !a.loggedIn || a.loginId1 != l1 || a.loginId2 != l2) {
                    send(new Out(0x006C).u8(0));
                    return;
                }
                account = a;
                sendCharList();
                Pin.request(this, a);
                return;
            }
            if (account == null) {
                send(new Out(0x006C).u8(0));
                return;
            }
            switch (id) {
                case 0x0066: {
                    int slot = b.get() & 0xFF;
                    CharInfo c = null;
                    for (CharInfo x : charactersOf(account)) if (x.slot == slot) c = x;
                    if (c == null || c.deleteDate != 0) {
                        send(new Out(0x006C).u8(0));
                        return;
                    }
                    ch = c;
                    Out p = new Out(oldForms ? 0x0071 : 0x0AC5).u32(c.id).text(c.map + ".gat", 16)
                            .bytes(ipBytes()).u16(mapPort);
                    if (!oldForms) p.zeros(128);
                    send(p);
                    return;
                }
                case 0x0067:
                case 0x0970: {
                    String name = fixed(b, 24);
                    int[] stats = new int[] {5, 5, 5, 5, 5, 5};
                    if (id == 0x0067) for (int i = 0; i < 6; i++) stats[i] = b.get() & 0xFF;
                    int slot = b.get() & 0xFF;
                    int hairColor = b.getShort();
                    int hair = b.getShort();
                    Object r = createCharacter(account, name, slot, stats, hairColor, hair);
                    if (r instanceof CharInfo) {
                        Out p = new Out(0x006D);
                        charRecord(p, (CharInfo) r);
                        send(p);
                    } else {
                        send(new Out(0x006E).u8((Integer) r));
                    }
                    return;
                }
                case 0x0068:
                case 0x01FB:
                case 0x0829: {
                    CharInfo c = characters.get(b.getInt());
                    if (c == null || c.accountId != account.id) {
                        send(new Out(0x0070).u8(1));
                        return;
                    }
                    characters.remove(c.id);
                    // The client's answer to 0x6F only redraws its cards: the list follows.
                    send(new Out(0x006F));
                    sendCharList();
                    return;
                }
                case 0x0827: {
                    // A deletion to come: the client has no answer for its own reply, so it gets
                    // the list again, with the date.
                    CharInfo c = characters.get(b.getInt());
                    if (c != null && c.accountId == account.id) {
                        c.deleteDate = (int) (System.currentTimeMillis() / 1000) + 24 * 3600;
                    }
                    sendCharList();
                    return;
                }
                case 0x082B: {
                    int cid = b.getInt();
                    CharInfo c = characters.get(cid);
                    boolean ok = c != null && c.accountId == account.id;
                    if (ok) c.deleteDate = 0;
                    send(new Out(0x082C).u32(cid).u32(ok ? 1 : 2));
                    return;
                }
                case 0x09A1: {
                    Out p = new Out(0x099D, true);
                    if (!pagesSent) for (CharInfo c : charactersOf(account)) charRecord(p, c);
                    pagesSent = true;
                    send(p);
                    return;
                }
                case 0x0187:
                    return;
                default:
                    log("ignored 0x" + Integer.toHexString(id));
            }
        }

        /** The character list: slot counts (from version 20100413), 20 bytes, the records. */
        public void sendCharList() {
            Out p = new Out(0x006B, true);
            if (version >= 20100413) p.u8(MAX_SLOTS).u8(MAX_SLOTS).u8(MAX_SLOTS);
            p.zeros(20);
            for (CharInfo c : charactersOf(account)) charRecord(p, c);
            send(p);
        }

        /** One character as the char server's packets carry it, for the version setting. */
        public void charRecord(Out p, CharInfo c) {
            p.u32(c.id).u32(c.baseExp).u32(c.zeny).u32(c.jobExp).u32(c.jobLevel)
                    .u32(0).u32(0).u32(0).u32(0).u32(0).u16(c.statusPoint);
            if (version > 20081217) p.u32(c.hp).u32(c.maxHp);
            else p.u16(c.hp).u16(c.maxHp);
            p.u16(c.sp).u16(c.maxSp).u16(c.speed).u16(c.job).u16(c.hair).u16(c.weapon)
                    .u16(c.baseLevel).u16(c.skillPoint).u16(c.headBottom).u16(c.shield).u16(c.headTop)
                    .u16(c.headMid).u16(c.hairColor).u16(c.clothesColor).text(c.name, 24);
            for (int s : c.stats) p.u8(s);
            p.u16(c.slot).u16(1);
            if (version >= 20100720) p.text(c.map + ".gat", 16);
            if (version >= 20100803) p.u32(c.deleteDate);
            if (version >= 20110111) p.u32(c.robe);
            if (version >= 20110928) p.u32(0);
            if (version >= 20111025) p.u32(0);
            if (version >= 20141016) p.u8(account.sex);
        }

        // ---- map server ----

        public void mapServer(int id, ByteBuffer b) {
            if (id == 0x0072) {
                enterMap(b.getInt(), b.getInt(), b.getInt());
                return;
            }
            if (unit == null) {
                log("0x" + Integer.toHexString(id) + " before entering; closing");
                close();
                return;
            }
            long now = System.currentTimeMillis();
            switch (id) {
                case 0x007D:
                    return;
                case 0x007E:
                    send(new Out(0x007F).u32(tick()));
                    return;
                case 0x0085: {
                    int[] to = pos(b);
                    walk(now, to[0], to[1]);
                    return;
                }
                case 0x008C: {
                    if (ChatRooms.say(this, b)) return;
                    chat(b);
                    return;
                }
                case 0x009B: {
                    int head = b.getShort();
                    int dir = b.get() & 0xFF;
                    unit.update(now);
                    unit.dir = dir & 7;
                    for (Unit u : units.values()) {
                        if (u != unit) u.conn.send(new Out(0x009C).u32(unit.id).u16(head).u8(unit.dir));
                    }
                    return;
                }
                case 0x0094: {
                    // the names of a unit on the map (0x195: name, party, guild, position)
                    Unit u = units.get(b.getInt());
                    if (u != null) send(new Out(0x0195).u32(u.id).text(u.ch.name, 24).text("", 24).text("", 24).text("", 24));
                    return;
                }
                case 0x00BF:
                    unit.emotion = b.get() & 0xFF;
                    return;
                case 0x00B2:
                    restart(b.get());
                    return;
                case 0x0112: {
                    raiseSkill(b.getShort() & 0xFFFF);
                    return;
                }
                case 0x00F3: {
                    toStorage(b.getShort() - 2, b.getInt());
                    return;
                }
                case 0x00F7:
                    if (storageOpen) send(new Out(0x00F8));
                    storageOpen = false;
                    return;
                case 0x00BB: {
                    raiseStat(b.getShort(), b.get() & 0xFF);
                    return;
                }
                case 0x00A7: {
                    useItem(b.getShort() - 2);
                    return;
                }
                case 0x0090:
                case 0x00B8:
                case 0x00B9:
                case 0x0143:
                case 0x01D5:
                case 0x0146:
                    npcs.handle(id, b);
                    return;
                case 0x09EF:
                case 0x09EA:
                case 0x0A08:
                case 0x0A13:
                case 0x0A6E:
                case 0x0A04:
                    mailbox.handle(this, id, b);
                    return;
                case 0x018E:
                    Crafting.handle(this, id, b);
                    return;
                case 0x012A:
                    Options.handle(this, id, b);
                    return;
                case 0x00E4:
                case 0x00E8:
                case 0x00EB:
                case 0x00ED:
                case 0x00EF:
                    Trade.handle(this, id, b);
                    return;
                case 0x01E8:
                case 0x0108:
                case 0x00FC:
                case 0x07DA:
                case 0x0103:
                case 0x07D7:
                    Party.handle(this, id, b);
                    return;
                case 0x0225:
                    Ranking.taekwon(this);
                    return;
                case 0x0165:
                case 0x017E:
                case 0x0168:
                case 0x014F:
                    Guild.handle(this, id, b);
                    return;
                case 0x00C5:
                case 0x00C8:
                case 0x00C9:
                case 0x09D6:
                    Shop.handle(this, id, b);
                    return;
                case 0x0844:
                case 0x0288:
                    CashShop.handle(this, id, b);
                    return;
                case 0x022D:
                case 0x0231:
                case 0x0232:
                case 0x029F:
                    companions.handle(this, id, b);
                    return;
                case 0x0113:
                case 0x01B2:
                case 0x0811:
                case 0x012E:
                case 0x0815:
                case 0x0817:
                case 0x0819:
                    stores.handle(this, id, b);
                    return;
                case 0x00D5:
                case 0x00E3:
                    ChatRooms.handle(this, id, b);
                    return;
                case 0x0126:
                case 0x0127:
                case 0x00F5:
                case 0x0128:
                    Cart.handle(this, id, b);
                    return;
                case 0x0089:
                    Battle.handle(this, id, b);
                    return;
                case 0x0096:
                case 0x00A2:
                case 0x00A9:
                case 0x00AB:
                    Equipment.handle(this, id, b);
                    return;
                default:
                    log("ignored 0x" + Integer.toHexString(id));
            }
        }

        /** 0x72: account, character and login ids; accepted when they match the char server's. */
        public void enterMap(int aid, int cid, int l1) {
            Account a = accountById(aid);
            CharInfo c = characters.get(cid);
            if (a == null || c == null || c.accountId != aid || a.loginId1 != l1 || !a.loggedIn) {
                log("map enter refused for account " + aid);
                close();
                return;
            }
            Unit old = units.get(aid);
            if (old != null) {
                old.conn.unit = null;
                old.conn.close();
                units.remove(aid);
                vanish(old);
            }
            account = a;
            ch = c;
            if (c.x < 0 || c.x >= mapWidth || c.y < 0 || c.y >= mapHeight) {
                c.x = startX;
                c.y = startY;
            }
            unit = new Unit();
            unit.id = aid;
            unit.ch = c;
            unit.conn = this;
            unit.x = c.x;
            unit.y = c.y;
            unit.dir = c.dir;
            send(new Out(0x0283).u32(aid));
            send(new Out(0x0073).u32(tick()).pos(unit.x, unit.y, unit.dir).u8(5).u8(5));
            sendInventory();
            Out skills = new Out(0x010F, true);
            for (Skill s : c.skills) {
                skills.u16(s.id).u32(s.inf).u16(s.level).u16(s.sp).u16(s.range).text(s.name, 24)
                        .u8(raisable(c, s) ? 1 : 0);
            }
            send(skills);
            status(0, c.speed);
            status(12, c.skillPoint);
            status(5, c.hp);
            status(6, c.maxHp);
            status(7, c.sp);
            status(8, c.maxSp);
            status(11, c.baseLevel);
            status(55, c.jobLevel);
            status(9, c.statusPoint);
            status(20, c.zeny);
            status(24, c.weight);
            status(25, c.maxWeight);
            // the experience and what the next levels need, as long status values (0xB1)
            send(new Out(0x00B1).u16(1).u32(c.baseExp));
            send(new Out(0x00B1).u16(22).u32(c.nextBaseExp));
            send(new Out(0x00B1).u16(2).u32(c.jobExp));
            send(new Out(0x00B1).u16(23).u32(c.nextJobExp));
            for (int i = 0; i < 6; i++) {
                stat(i);
                status(32 + i, statCost(c.stats[i]));
            }
            long now = System.currentTimeMillis();
            for (Unit u : units.values()) {
                if (!u.ch.map.equals(c.map)) continue;
                u.update(now);
                send(unitPacket(0x07F8, u));
                if (u.option != 0) send(Options.state(u));
                u.conn.send(unitPacket(0x07F9, unit));
            }
            if (c.map.equals(mapName)) npcs.show(startX, startY);
            companions.show(this);
            stores.signboards(this, units.values());
            units.put(aid, unit);
            if (c.cart != null) Cart.show(this);
        }

        /** Equipment (0xA4) and the other items (0x1EE), 20 and 18 bytes an item. */
        public void sendInventory() {
            Out equips = new Out(0x00A4, true);
            Out normal = new Out(0x01EE, true);
            for (Item i : ch.items) {
                if (i.type == 4 || i.type == 5) {
                    // where it can be worn, then where it is worn now (0: not worn)
                    equips.u16(i.index + 2).u16(i.itemId).u8(i.type).u8(i.identified ? 1 : 0).u16(i.wearable)
                            .u16(i.equip).u8(0).u8(0).zeros(8);
                } else {
                    normal.u16(i.index + 2).u16(i.itemId).u8(i.type).u8(1).u16(i.amount).u16(0).zeros(8);
                }
            }
            send(equips);
            send(normal);
        }

        public void status(int type, int value) {
            send(new Out(0x00B0).u16(type).u32(value));
        }

        /** 0x141: STR..LUK (u32 13..18), the stat and its bonus (u32 each). */
        public void stat(int i) {
            send(new Out(0x0141).u32(13 + i).u32(ch.stats[i]).u32(ch.bonus[i]));
        }

        /** A unit shown to others: standing (0x7F8) or just come (0x7F9), with its name. */
        public Out unitPacket(int id, Unit u) {
            CharInfo c = u.ch;
            Out p = new Out(id, true).u8(0).u32(u.id).u16(c.speed).u16(0).u16(0).u32(0).u16(c.job)
                    .u16(c.hair).u16(c.weapon).u16(c.shield).u16(c.headBottom).u16(c.headTop)
                    .u16(c.headMid).u16(c.hairColor).u16(c.clothesColor).u16(0).u32(0).u16(0).u16(0)
                    .u32(0).u8(0).u8(accountById(u.id).sex).pos(u.x, u.y, u.dir).u8(5).u8(5);
            if (id == 0x07F9) p.u8(0);
            p.u16(c.baseLevel).u16(0);
            p.bytes(c.name.getBytes(TEXT));
            return p;
        }

        /** 0x85: walks from where the unit stands now to the cell, one cell a step. */
        public void walk(long now, int tx, int ty) {
            if (tx < 0 || ty < 0 || tx >= mapWidth || ty >= mapHeight) return;
            unit.update(now);
            int[][] cells = path(unit.x, unit.y, tx, ty);
            if (cells.length == 0) return;
            unit.path = cells;
            unit.walkStart = now;
            int t = (int) now;
            send(new Out(0x0087).u32(t).move(unit.x, unit.y, tx, ty));
            for (Unit u : units.values()) {
                if (u != unit) u.conn.send(new Out(0x0086).u32(unit.id).move(unit.x, unit.y, tx, ty).u32(t));
            }
        }

        /** The words of a chat line "name : words" (0x8C), the trailing zeros cut; null when there are none. */
        public static String words(ByteBuffer b) {
            byte[] raw = new byte[b.remaining()];
            b.get(raw);
            int n = raw.length;
            while (n > 0 && raw[n - 1] == 0) n--;
            int start = 0;
            for (int i = 0; i + 3 <= n; i++) {
                if (raw[i] == ' ' && raw[i + 1] == ':' && raw[i + 2] == ' ') {
                    start = i + 3;
                    break;
                }
            }
            return start >= n ? null : new String(raw, start, n - start, TEXT);
        }

        /** The words said as a chat line under the speaker's own name, zero-terminated; null for no words. */
        public byte[] line(String words) {
            return words == null ? null : (ch.name + " : " + words + "\0").getBytes(TEXT);
        }

        /**
         * 0x8C: "name : text". It goes back to the speaker (0x8E) and to the others on the map
         * with the speaker's id (0x8D), always under the speaker's own name.
         */
        public void chat(ByteBuffer b) {
            String words = words(b);
            if (words == null) return;
            if (words.trim().equals("@storage")) {
                openStorage();
                return;
            }
            if (words.startsWith("@warp ")) {
                warp(words.trim().split(" +"));
                return;
            }
            byte[] line = line(words);
            send(new Out(0x008E, true).bytes(line));
            for (Unit u : units.values()) {
                if (u != unit) u.conn.send(new Out(0x008D, true).u32(unit.id).bytes(line));
            }
        }

        /**
         * 0xBB: raises STR..LUK (13..18) by the amount while the status points pay for it, a
         * point costing (value - 1) / 10 + 2; answers 0xBC (type, ok, new value), the stat with
         * its bonus (0x141), the points left and the next cost (0xB0 types 9 and 32..37).
         */
        public void raiseStat(int type, int amount) {
            int i = type - 13;
            if (i < 0 || i > 5) return;
            boolean ok = false;
            for (int n = 0; n < amount && ch.stats[i] < 99 && ch.statusPoint >= statCost(ch.stats[i]); n++) {
                ch.statusPoint -= statCost(ch.stats[i]);
                ch.stats[i]++;
                ok = true;
            }
            send(new Out(0x00BC).u16(type).u8(ok ? 1 : 0).u8(ch.stats[i]));
            stat(i);
            status(9, ch.statusPoint);
            status(32 + i, statCost(ch.stats[i]));
        }

        /**
         * "@warp map" or "@warp map n" said in chat: the character goes to the start point of the
         * map, on the map server it is on or on map server n (1 or 2). It is sent there as 0x92
         * (map 16, u16 x, u16 y, the server's address, u16 port), on the same server too: the client
         * reads no 0x91. The client then connects to that server and enters again (0x72).
         */
        public void warp(String[] words) {
            if (!maps.contains(words[1])) return;
            warp(words[1], words.length < 3 ? socket.getLocalPort() : words[2].equals("2") ? mapPort2 : mapPort);
        }

        public void warp(String map, int port) {
            ch.map = map;
            ch.x = startX;
            ch.y = startY;
            send(new Out(0x0092).text(ch.map + ".gat", 16).u16(ch.x).u16(ch.y).bytes(ipBytes()).u16(port));
        }

        /**
         * 0xB2, the restart request: 0 brings a dead character back to its save point, the start
         * point of the start map on this map server, with all its HP.
         */
        public void restart(int type) {
            if (type != 0 || ch.hp > 0) return;
            ch.hp = ch.maxHp;
            warp(mapName, socket.getLocalPort());
        }

        /** "@storage" said in chat: the stored items (0x1F0, 22 bytes an item), then the window (0xF2). */
        public void openStorage() {
            Out list = new Out(0x01F0, true);
            for (int k = 0; k < ch.storage.size(); k++) {
                Item i = ch.storage.get(k);
                list.u16(i.index + 1).u16(i.itemId).u8(i.type).u8(1).u16(i.amount).u16(0).zeros(8).u32(0);
            }
            send(list);
            send(new Out(0x00F2).u16(ch.storage.size()).u16(600));
            storageOpen = true;
        }

        /**
         * 0xF3: moves an amount of the inventory item into storage, joining a stored stack of the
         * same item; the inventory loses it (0xAF) and the storage shows the stack (0x1C4).
         */
        public void toStorage(int index, int amount) {
            Item i = ch.item(index);
            if (i == null || amount <= 0) return;
            amount = Math.min(amount, i.amount);
            i.amount -= amount;
            if (i.amount == 0) ch.items.remove(i);
            Item stored = null;
            for (Item s : ch.storage) if (s.itemId == i.itemId) stored = s;
            if (stored == null) {
                int free = 0;
                for (Item s : ch.storage) free = Math.max(free, s.index + 1);
                stored = new Item(free, i.itemId, i.type, 0, i.wearable, 0);
                ch.storage.add(stored);
            }
            stored.amount += amount;
            send(new Out(0x00AF).u16(index + 2).u16(amount));
            send(new Out(0x01C4).u16(stored.index + 1).u32(amount).u16(stored.itemId).u8(stored.type)
                    .u8(1).u8(0).u8(0).zeros(8));
        }

        /**
         * 0x112: raises a skill a level for a skill point, up to its highest level; answers the
         * skill's new state (0x10E: id, level, SP, range, raisable) and the points left.
         */
        public void raiseSkill(int id) {
            Skill s = null;
            for (Skill k : ch.skills) if (k.id == id) s = k;
            if (s == null || !raisable(ch, s)) return;
            s.level++;
            ch.skillPoint--;
            send(new Out(0x010E).u16(s.id).u16(s.level).u16(s.sp).u16(s.range)
                    .u8(raisable(ch, s) ? 1 : 0));
            status(12, ch.skillPoint);
        }

        public int statCost(int value) {
            return (value - 1) / 10 + 2;
        }

        /** 0xA7: uses one of the item; a potion gives back HP, a status item starts its status. */
        public void useItem(int index) {
            Item i = ch.item(index);
            if (i == null) return;
            int heal = healOf(i.itemId);
            int[] status = statusOf(i.itemId);
            if ((heal < 0 && status == null) || i.amount <= 0) {
                send(new Out(0x00A8).u16(index + 2).u16(i.amount).u8(0));
                return;
            }
            i.amount--;
            if (i.amount == 0) ch.items.remove(i);
            send(new Out(0x00A8).u16(index + 2).u16(i.amount).u8(1));
            if (status != null) {
                send(new Out(0x043F).u16(status[0]).u32(unit.id).u8(1).u32(status[1]).u32(0).u32(0).u32(0));
                return;
            }
            ch.hp = Math.min(ch.maxHp, ch.hp + heal);
            status(5, ch.hp);
        }

        /** Takes the unit off the map and tells the others (0x80, type 0: out of sight). */
        public void leaveMap() {
            if (unit == null) return;
            unit.update(System.currentTimeMillis());
            if (units.get(unit.id) == unit) {
                units.remove(unit.id);
                vanish(unit);
            }
            unit = null;
        }

        public void vanish(Unit gone) {
            for (Unit u : units.values()) u.conn.send(new Out(0x0080).u32(gone.id).u8(0));
        }
    }
}
