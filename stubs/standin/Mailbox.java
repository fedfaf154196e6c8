/*
 * Part of the stand-in game servers (see GameServers): the characters' mail.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The letters of each character, by box (1 the inbox); a character's inbox starts with a welcome
 * letter. A page request (0x9EF: u8 the box, u64 the last letter seen) is answered with the box's
 * letters after that one (0x9F0); reading one (0x9EA: u8 the box, u64 its id) with its text and
 * zeny (0x9EB). Writing: the new letter (0xA08, a name in 24 bytes) is answered 0xA12 (the name
 * 24, u8 1 may write), the recipient's name (0xA13, 24 bytes) 0xA51 (u32 its character id or 0
 * when there is none, u16 job, u16 level, the name 24), the letter itself (0xA6E: recipient's and
 * sender's names 24 each, u64 zeny, u16 title length, u16 text length, u32 the recipient's
 * character id (0 in the older form: the name tells), title, text) goes into the recipient's inbox when the sender can pay the zeny
 * and the tax (zeny / 50), which leave the sender's purse; answered 0x9ED (u8 0 sent, 1 refused).
 * An item added to the letter being written (0xA04: u16 inventory index + 2, u16 amount) leaves
 * the inventory for the letter, answered 0xA05 (u8 0 added, u16 index + 2, u16 amount, u16 item,
 * u8 type, u8 identified, u8 damaged, u8 refine, 4 u16 cards, 5 empty options of 5 bytes, u16 the
 * letter's weight, u8 favourite, u32 expiry; u8 1 and zeros when it can't be added); the letter
 * sent takes them along.
 */
public class Mailbox {
    /** One letter: its id, whether it was read, its sender, zeny, title. */
    public static class Letter {
        public long id;
        public int box = 1;
        public boolean read;
        public String sender;
        public int zeny;
        public String title;
        public String text = "";
        public List<GameServers.Item> items = new ArrayList<>();
    }

    public final Map<Integer, List<Letter>> letters = new HashMap<>();
    public long nextId = 1;
    /** The items put into the letter each character is writing, by character id. */
    public final Map<Integer, List<GameServers.Item>> attached = new HashMap<>();

    /** The character's letters, the welcome letter put in on the first look. */
    public synchronized List<Letter> of(GameServers.CharInfo ch) {
        List<Letter> list = letters.get(ch.id);
        if (list == null) {
            list = new ArrayList<>();
            Letter l = new Letter();
            l.id = nextId++;
            l.sender = "Stand-in";
            l.zeny = 100;
            l.title = "Welcome";
            l.text = "Welcome to the stand-in servers.";
            list.add(l);
            letters.put(ch.id, list);
        }
        return list;
    }

    public void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        if (id == 0x0A08) {
            conn.send(new GameServers.Out(0x0A12).text(GameServers.fixed(b, 24), 24).u8(1));
            return;
        }
        if (id == 0x0A13) {
            String name = GameServers.fixed(b, 24);
            GameServers.CharInfo to = named(conn, name);
            conn.send(new GameServers.Out(0x0A51).u32(to == null ? 0 : to.id).u16(to == null ? 0 : to.job)
                    .u16(to == null ? 0 : to.baseLevel).text(name, 24));
            return;
        }
        if (id == 0x0A04) {
            attach(conn, b.getShort() - 2, b.getShort());
            return;
        }
        if (id == 0x0A6E) {
            send(conn, b);
            return;
        }
        if (id == 0x09EA) {
            int box = b.get() & 0xFF;
            long letterId = b.getLong();
            for (Letter l : of(conn.ch)) {
                if (l.id != letterId || l.box != box) continue;
                l.read = true;
                byte[] text = l.text.getBytes(GameServers.TEXT);
                conn.send(new GameServers.Out(0x09EB, true).u8(box - 1).u32((int) l.id).u32((int) (l.id >>> 32))
                        .u16(text.length).u32(l.zeny).u32(0).u8(0).bytes(text));
            }
            return;
        }
        if (id != 0x09EF) return;
        int box = b.get() & 0xFF;
        long after = b.getLong();
        List<Letter> page = new ArrayList<>();
        for (Letter l : of(conn.ch)) if (l.box == box && l.id > after) page.add(l);
        page(conn, box, page);
    }

    /** The character of this name, or null. */
    public GameServers.CharInfo named(GameServers.Conn conn, String name) {
        for (GameServers.CharInfo c : conn.server().characters.values()) if (c.name.equals(name)) return c;
        return null;
    }

    /** 0xA04: the amount of the inventory item leaves it for the letter (at most five stacks). */
    public synchronized void attach(GameServers.Conn conn, int index, int amount) {
        List<GameServers.Item> letter = attached.computeIfAbsent(conn.ch.id, k -> new ArrayList<>());
        GameServers.Item from = conn.ch.item(index);
        if (from == null || from.equip != 0 || amount <= 0 || amount > from.amount || letter.size() == 5) {
            conn.send(new GameServers.Out(0x0A05).u8(1).zeros(50));
            return;
        }
        from.amount -= amount;
        if (from.amount == 0) conn.ch.items.remove(from);
        letter.add(new GameServers.Item(index, from.itemId, from.type, amount, from.wearable, 0));
        int weight = 0;
        for (GameServers.Item i : letter) weight += i.amount;
        conn.send(new GameServers.Out(0x0A05).u8(0).u16(index + 2).u16(amount).u16(from.itemId).u8(from.type)
                .u8(1).u8(0).u8(0).zeros(8).zeros(25).u16(weight).u8(0).u32(0));
    }

    /** 0xA6E: the letter goes to the recipient's inbox when the sender can pay zeny and tax. */
    public void send(GameServers.Conn conn, ByteBuffer b) {
        String to = GameServers.fixed(b, 24);
        GameServers.fixed(b, 24);
        long zeny = b.getLong();
        byte[] title = new byte[b.getShort()];
        byte[] text = new byte[b.getShort()];
        int charId = b.getInt();
        b.get(title);
        b.get(text);
        GameServers.CharInfo recipient = charId != 0 ? conn.server().characters.get(charId) : named(conn, to);
        long cost = zeny + zeny / 50;
        if (recipient == null || !recipient.name.equals(to) || zeny < 0 || cost > conn.ch.zeny) {
            conn.send(new GameServers.Out(0x09ED).u8(1));
            return;
        }
        Letter l = new Letter();
        synchronized (this) {
            List<Letter> box = of(recipient);
            l.id = nextId++;
            box.add(l);
        }
        l.sender = conn.ch.name;
        l.zeny = (int) zeny;
        l.title = new String(title, GameServers.TEXT).replace("\0", "");
        l.text = new String(text, GameServers.TEXT).replace("\0", "");
        synchronized (this) {
            List<GameServers.Item> items = attached.remove(conn.ch.id);
            if (items != null) l.items = items;
        }
        conn.ch.zeny -= (int) cost;
        conn.status(20, conn.ch.zeny);
        conn.send(new GameServers.Out(0x09ED).u8(0));
    }

    /**
     * 0x9F0: u8 the box as an index from 0, u8 the letter count, u8 1 when this is the last page,
     * then per letter u64 id, u8 read, u8 0, the sender in 24 bytes, u32 zeny, u32 the days left,
     * u16 the title's length and the title.
     */
    public void page(GameServers.Conn conn, int box, List<Letter> page) {
        GameServers.Out p = new GameServers.Out(0x09F0, true).u8(box - 1).u8(page.size()).u8(1);
        for (Letter l : page) {
            byte[] title = l.title.getBytes(GameServers.TEXT);
            p.u32((int) l.id).u32((int) (l.id >>> 32)).u8(l.read ? 1 : 0).u8(0).text(l.sender, 24).u32(l.zeny)
                    .u32(30).u16(title.length).bytes(title);
        }
        conn.send(p);
    }
}
