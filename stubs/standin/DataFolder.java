/*
 * Stands in for the game's client data, for runs and tests: makes a small data folder by code
 * (a tiny GRF, DATA.INI, a few tables, small BMPs and the Lua state-icon files; see DataFolder).
 */
package standin;

import com.dallavan.ro.grf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Makes a small client-data folder: data.grf (written through the client's own
 * com.dallavan.ro.grf) with the name, item, message, quest, metal and indoor tables, the interface
 * bitmaps the data check loads, plain pictures of the shops' goods, the Lua state-icon files and
 * ExternalSettings_kr.lub, and a DATA.INI that names the GRF. Names are CP949 bytes, as in the
 * game's archives. Run from the command line it makes the folder given as its first argument.
 */
public class DataFolder {
    public static final Charset NAMES = Charset.isSupported("x-windows-949")
            ? Charset.forName("x-windows-949") : Charset.forName("EUC-KR");
    /** The interface texture folder (the client's ImagePaths.folder). */
    public static final String UI = "data\\texture\\interface\\";

    /** Writes DATA.INI and data.grf into dir (made when absent); returns dir. */
    public static File make(File dir) throws IOException {
        dir.mkdirs();
        write(new File(dir, "DATA.INI"), "[Data]\r\n1=data.grf\r\n".getBytes(StandardCharsets.US_ASCII));
        writeGrf(new File(dir, "data.grf"), entries());
        return dir;
    }

    /** The entries of data.grf by their game path. */
    public static Map<String, byte[]> entries() {
        Map<String, byte[]> e = new LinkedHashMap<>();
        e.put("data\\mapnametable.txt", text("field01.rsw#Stand-in Field#\r\nindoor01.rsw#Stand-in House#\r\n"));
        e.put("data\\resnametable.txt", text("alias01.gat#field01.gat#\r\nalias01.gnd#field01.gnd#\r\n"));
        e.put("data\\msgstringtable.txt", messages());
        e.put("data\\questid2display.txt", text("1000#Find the stand-in#SG_FEEL#QUE_NOIMAGE#\r\nTalk to the guide.#\r\nA short quest.#\r\n"
                + "7001#The guide's hunt#SG_FEEL#QUE_NOIMAGE#\r\nDefeat three monsters near the guide.#\r\n"
                + "Hunt three monsters.#\r\n"));
        e.put("data\\metalprocessitemlist.txt", text("984#Oridecon#\r\n985#Elunium#\r\n"));
        e.put("data\\indoorrswtable.txt", text("indoor01.rsw#\r\n"));
        // the names of the stand-in's items, unidentified ones too, and the slots of its equipment
        e.put("data\\idnum2itemdisplaynametable.txt", text("501#Red Potion#\r\n502#Orange Potion#\r\n537#Pet Food#\r\n"
                + "645#Concentration Potion#\r\n714#Emperium#\r\n1101#Sword#\r\n1201#Knife#\r\n"));
        e.put("data\\num2itemdisplaynametable.txt", text("1101#Blade#\r\n1201#Dagger#\r\n"));
        e.put("data\\itemslotcounttable.txt", text("1101#3#\r\n1201#3#\r\n"));
        // the resource names the item pictures are found by, and plain pictures of the shops' goods
        e.put("data\\idnum2itemresnametable.txt", text("501#빨간포션#\r\n502#주홍포션#\r\n1201#나이프#\r\n"));
        String[] pictures = {"빨간포션", "주홍포션", "나이프"};
        int[] colours = {0xCC3333, 0xEE8822, 0x9999AA};
        for (int k = 0; k < pictures.length; k++) {
            e.put(UI + "item\\" + pictures[k] + ".bmp", bmp(4, 4, colours[k]));
        }
        e.put("data\\skillnametable.txt", text("1#Basic Skill#\r\n28#Heal#\r\n41#Vending#\r\n142#First Aid#\r\n"
                + "2535#Open Buying Store#\r\n8001#Healing Hands#\r\n8002#Urgent Escape#\r\n8207#Double Strafe#\r\n"
                + "10000#Guild Banner#\r\n"));
        String[] single = {"shop", "buyingshop", "chat_open", "chat_close", "disable_card_slot", "empty_card_slot"};
        for (String name : single) {
            e.put(UI + name + ".bmp", bmp(4, 4, 0x3366CC));
        }
        String[] buttons = {"comm", "items", "profile", "skill", "status", "equip", "option", "abil"};
        for (String name : buttons) {
            e.put(UI + "basic_interface\\btn_" + name + "_off.bmp", bmp(4, 4, 0x808080));
            e.put(UI + "basic_interface\\btn_" + name + "_on.bmp", bmp(4, 4, 0xFFCC00));
        }
        e.put(UI + "basic_interface\\nc_cashshop.bmp", bmp(4, 4, 0xFFCC00));
        String lua = "data\\lua files\\stateicon\\";
        e.put(lua + "efstids.lub", text("EFST_IDs = { EFST_PROVOKE = 0, EFST_ENDURE = 1, EFST_ATTHASTE_POTION1 = 37 }\n"));
        e.put(lua + "stateiconinfo_f.lub", text("StateIconList = {}\nCOLOR_TITLE_BUFF = { 155, 202, 155 }\n"));
        e.put(lua + "stateiconinfo.lub", text("StateIconList[EFST_IDs.EFST_PROVOKE] = {\n"
                + "  haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"Provoke\", COLOR_TITLE_BUFF }, { \"%s seconds left\" } }\n}\n"
                + "StateIconList[EFST_IDs.EFST_ATTHASTE_POTION1] = {\n"
                + "  haveTimeLimit = 1, posTimeLimitStr = 2,\n"
                + "  descript = { { \"Concentration Potion\", COLOR_TITLE_BUFF }, { \"%s left\" }, { \"Attack speed +10%\" } }\n}\n"));
        e.put(lua + "stateiconimginfo.lub", text("StateIconImgList = { [0] = {}, [1] = { [EFST_IDs.EFST_ENDURE] = \"endure.tga\","
                + " [EFST_IDs.EFST_ATTHASTE_POTION1] = \"atthaste_potion1.tga\" } }\n"));
        e.put("data\\texture\\effect\\atthaste_potion1.tga", tga(8, 8, 0xFFCC3300));
        e.put("data\\lua files\\service_korea\\ExternalSettings_kr.lub", text("MakeableRace = { Doram = true }\n"));
        map(e, "field01", 64, 64);
        map(e, "indoor01", 64, 64);
        // the stand-in's monster (class 1002)
        e.put("data\\sprite\\몬스터\\1002.spr", spr(8, 8));
        e.put("data\\sprite\\몬스터\\1002.act", act(8));
        // the head of the characters' hair style 0, as the guild's member list draws it
        e.put("data\\sprite\\head\\male\\0.spr", spr(8, 8));
        e.put("data\\sprite\\head\\male\\0.act", act(8));
        // the cart a character pulls (ItemCardEffect)
        e.put("data\\sprite\\이팩트\\손수레.spr", spr(8, 8));
        e.put("data\\sprite\\이팩트\\손수레.act", act(8));
        // and a super novice's
        e.put("data\\sprite\\이팩트\\슈노손수레.spr", spr(8, 8));
        e.put("data\\sprite\\이팩트\\슈노손수레.act", act(8));
        return e;
    }

    /**
     * What the message table (data\\msgstringtable.txt, a line a message, the line's number its id)
     * says at the messages the jobs read, as "id text"; the other lines are empty.
     */
    public static final String[] MESSAGES = {
            // logging in, the characters
            "0 Unregistered ID", "1 Incorrect password", "2 Expired", "3 Disconnected from server",
            "4 This account is blocked", "5 This client is out of date", "6 This account is banned for now",
            "7 The server is full", "10 The character server refused the connection",
            "209 This account is on the character server already", "11 That name is taken",
            "12 The character could not be made", "299 This account cannot make that character",
            "1273 The name holds letters that cannot be used", "1356 That slot cannot be used",
            "300 Enter the account's e-mail address to delete the character",
            "1816 Enter the account's birth date to delete the character",
            "302 The character could not be deleted", "1129 Male", "1130 Female", "3017 Human", "3019 Doram",
            "2369 Make a character",
            // chat, its commands and chat rooms
            "24 Effects are on", "25 Effects are off", "28 Sound effects are on", "29 Sound effects are off",
            "32 Music is on", "33 Music is off", "688 Minimal effects are on", "689 Minimal effects are off",
            "699 lighteffects", "702 No-shift attack is on", "703 No-shift attack is off",
            "2181 Monster HP bars are shown", "2182 Monster HP bars are hidden",
            "149 That character is not online", "150  ignores your whispers", "151  ignores all whispers",
            "65 You opened a chat room", "66 Too many chat rooms are open",
            "67 A chat room of that title is open already",
            // trade, equipment, crafting
            "70 That character is busy", "71 That character is too far away", "72 That character is not here",
            "73 The trade was refused", "77 The trade was cancelled", "171 is equipped", "172 is taken off",
            "425 There is nothing to make",
            // the guild
            "519 Guild", "331 Master", "332 Level", "333 Rank", "334 Notice", "336 Experience",
            "339 About the guild", "340 More", "509 Open", "512 Position", "513 Master", "514 Officer",
            "515 Member", "285 Guild skills, guild level %s", "379 That character is in a guild already",
            "380 The guild invitation was refused", "381 The guild invitation was accepted",
            "382 The guild is full",
            // the party's options: EXP, then the page's two item choices as 0x7D8 carries them
            "292 Party", "293 EXP", "288 Each keeps", "289 Shared evenly", "294 Items", "290 Each keeps",
            "291 Shared evenly", "739 Item pickup", "740 Each picks up", "741 Party picks up",
            // skills, companions, the ability panel
            "409 Lv", "287 Highest level", "586 Hunger", "587 Intimacy", "668 Starving", "669 Hungry", "670 Fed",
            "671 Full", "673 Shy", "674 Friendly", "675 Close", "676 Loyal", "593 Feed", "594 Performance",
            "595 Back to the egg", "1113 Status", "1114 Feed", "592 You have no %s",
            "1371 Do you want to dismiss your mercenary?", "518 Amount", "224 Remove the cart",
            "442 Release the falcon", "443 Get off the mount", "1464 Get off the mount",
            "1465 Release the companion",
            // shops and stores
            "183 %s ea", "370 Price", "225 Vending shop", "1721 Buying store", "283 Shop title", "1735 Price",
            "1736 %s Z", "1738 Buying store", "169 Price", "1734 Amount", "1857 Budget",
            "1740 The budget buys %s of it", "1998 Zeny: %s",
            // the status timer's units, mail
            "1808 min", "1809 sec", "1993 Weight: %s / %s", "2588 The item is put in the letter",
            "2598 The item cannot be put in the letter", "2597 Check the recipient's name first",
            "2600 The letter was sent", "2601 The letter could not be sent",
            "2605 You cannot write a letter now", "2613 The letter cannot be sent yet",
            "2616 No character has that name"
    };

    /** The message table: MESSAGES on their lines. */
    public static byte[] messages() {
        String[] lines = new String[3020];
        Arrays.fill(lines, "");
        for (String m : MESSAGES) {
            lines[Integer.parseInt(m.substring(0, m.indexOf(' ')))] = m.substring(m.indexOf(' ') + 1);
        }
        return text(String.join("#\r\n", lines) + "#\r\n");
    }

    /** Writes a GRF holding the entries, through the client's own GRF writer. */
    public static void writeGrf(File file, Map<String, byte[]> entries) throws IOException {
        file.delete();
        // the client holds one archive open at a time: an earlier run's archive is let go first
        unnamed.AssetSource.closeArchive();
        grf.free();
        if (grf.open(file.getPath()) == 0) {
            throw new IOException("Cannot create " + file);
        }
        try {
            for (Map.Entry<String, byte[]> e : entries.entrySet()) {
                grf.zappend(e.getKey().getBytes(NAMES), e.getValue(), e.getValue().length);
            }
        } finally {
            grf.free();
        }
    }

    /** A w x h BMP, 24 bits a pixel, of one colour (0xRRGGBB). */
    public static byte[] bmp(int w, int h, int rgb) {
        int row = (w * 3 + 3) & ~3;
        ByteBuffer b = ByteBuffer.allocate(54 + row * h).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'B').put((byte) 'M').putInt(54 + row * h).putInt(0).putInt(54);
        b.putInt(40).putInt(w).putInt(h).putShort((short) 1).putShort((short) 24).putInt(0).putInt(row * h)
                .putInt(2835).putInt(2835).putInt(0).putInt(0);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                b.put((byte) rgb).put((byte) (rgb >> 8)).put((byte) (rgb >> 16));
            }
            for (int p = w * 3; p < row; p++) {
                b.put((byte) 0);
            }
        }
        return b.array();
    }

    /** A w x h uncompressed TGA, 32 bits a pixel, of one colour (0xAARRGGBB), top row first. */
    public static byte[] tga(int w, int h, int argb) {
        ByteBuffer b = ByteBuffer.allocate(18 + w * h * 4).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 0).put((byte) 0).put((byte) 2).put(new byte[5]).putShort((short) 0).putShort((short) 0)
                .putShort((short) w).putShort((short) h).put((byte) 32).put((byte) 0x28);
        for (int i = 0; i < w * h; i++) {
            b.put((byte) argb).put((byte) (argb >> 8)).put((byte) (argb >> 16)).put((byte) (argb >>> 24));
        }
        return b.array();
    }

    /**
     * Adds a map of w x h walk cells (w/2 x h/2 ground cubes, one texture, no objects): its RSW
     * (version 1.9), GND and GAT, the ground texture, the minimap arrow and the shadow sprite.
     * Cells on the map's edge are type 1 (no walking), the others type 0.
     */
    public static void map(Map<String, byte[]> e, String name, int w, int h) {
        ByteBuffer rsw = ByteBuffer.allocate(4 + 2 + 160 + 24 + 8 + 28 + 16 + 4).order(ByteOrder.LITTLE_ENDIAN);
        rsw.put("GRSW".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 9);
        rsw.put(name("", 40)).put(name(name + ".gnd", 40)).put(name(name + ".gat", 40)).put(name("", 40));
        rsw.putFloat(0).putInt(0).putFloat(1).putFloat(2).putFloat(50).putInt(3);
        rsw.putInt(45).putInt(45).putFloat(1).putFloat(1).putFloat(1).putFloat(1).putFloat(1).putFloat(1).putFloat(0.5f);
        rsw.putInt(0).putInt(0).putInt(0).putInt(0).putInt(0);
        e.put("data\\" + name + ".rsw", rsw.array());
        int gw = w / 2, gh = h / 2;
        ByteBuffer gnd = ByteBuffer.allocate(4 + 2 + 20 + 80 + 16 + 256 + 4 + 40 + gw * gh * 28).order(ByteOrder.LITTLE_ENDIAN);
        gnd.put("GRGN".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 7);
        gnd.putInt(gw).putInt(gh).putFloat(10).putInt(1).putInt(80);
        gnd.put(name("ground.bmp", 80));
        gnd.putInt(1).putInt(8).putInt(8).putInt(1).put(new byte[256]);
        gnd.putInt(1).putFloat(0).putFloat(1).putFloat(0).putFloat(1).putFloat(0).putFloat(0).putFloat(1).putFloat(1)
                .putShort((short) 0).putShort((short) 0).putInt(-1);
        for (int i = 0; i < gw * gh; i++) {
            gnd.putFloat(0).putFloat(0).putFloat(0).putFloat(0).putInt(0).putInt(-1).putInt(-1);
        }
        e.put("data\\" + name + ".gnd", gnd.array());
        ByteBuffer gat = ByteBuffer.allocate(14 + w * h * 20).order(ByteOrder.LITTLE_ENDIAN);
        gat.put("GRAT".getBytes(StandardCharsets.US_ASCII)).put((byte) 1).put((byte) 2).putInt(w).putInt(h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                boolean edge = x == 0 || y == 0 || x == w - 1 || y == h - 1;
                gat.putFloat(0).putFloat(0).putFloat(0).putFloat(0).putInt(edge ? 1 : 0);
            }
        }
        e.put("data\\" + name + ".gat", gat.array());
        e.put("data\\texture\\ground.bmp", bmp(8, 8, 0x50A050));
        e.put(UI + "map\\map_arrow.bmp", bmp(4, 4, 0xFF0000));
        e.put("data\\sprite\\shadow.spr", spr(4, 4));
        e.put("data\\sprite\\shadow.act", act(8));
    }

    /** A name as the map files hold it: CP949 bytes, zero-filled to size. */
    public static byte[] name(String s, int size) {
        return Arrays.copyOf(s.getBytes(NAMES), size);
    }

    /** An SPR (version 2.1) of one w x h palette frame, every pixel colour 1, with its palette. */
    public static byte[] spr(int w, int h) {
        ByteBuffer b = ByteBuffer.allocate(8 + 6 + w * h + 1024).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'S').put((byte) 'P').put((byte) 1).put((byte) 2).putShort((short) 1).putShort((short) 0);
        b.putShort((short) w).putShort((short) h).putShort((short) (w * h));
        for (int i = 0; i < w * h; i++) b.put((byte) 1);
        b.putInt(0).putInt(0x202020);
        for (int i = 2; i < 256; i++) b.putInt(0);
        return Arrays.copyOf(b.array(), b.position());
    }

    /** An ACT (version 2.0) of n actions, each one frame with one layer showing image 0. */
    public static byte[] act(int n) {
        ByteBuffer b = ByteBuffer.allocate(16 + n * (4 + 32 + 4 + 36 + 4)).order(ByteOrder.LITTLE_ENDIAN);
        b.put((byte) 'A').put((byte) 'C').put((byte) 0).put((byte) 2).putShort((short) n).put(new byte[10]);
        for (int a = 0; a < n; a++) {
            b.putInt(1).put(new byte[32]).putInt(1);
            b.putInt(0).putInt(0).putInt(0).putInt(0).putInt(-1).putFloat(1).putInt(0).putInt(0);
            b.putInt(-1);
        }
        return Arrays.copyOf(b.array(), b.position());
    }

    public static byte[] text(String s) {
        return s.getBytes(NAMES);
    }

    public static void write(File file, byte[] data) throws IOException {
        File parent = file.getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(data);
        }
    }

    public static void main(String[] args) throws IOException {
        File dir = make(new File(args.length > 0 ? args[0] : "client-data"));
        System.out.println("Data folder made in " + dir.getAbsolutePath());
    }
}
