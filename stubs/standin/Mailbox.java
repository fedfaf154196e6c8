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
 * letters after that one (0x9F0).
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
    }

    public final Map<Integer, List<Letter>> letters = new HashMap<>();
    public long nextId = 1;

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
            list.add(l);
            letters.put(ch.id, list);
        }
        return list;
    }

    public void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        if (id != 0x09EF) return;
        int box = b.get() & 0xFF;
        long after = b.getLong();
        List<Letter> page = new ArrayList<>();
        for (Letter l : of(conn.ch)) if (l.box == box && l.id > after) page.add(l);
        page(conn, box, page);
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
