/*
 * Part of the stand-in game servers (see GameServers): the chat rooms the map's characters open.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A chat room: its title, member limit and password, its owner first among the members. A
 * client's character opens one (0xD5), talks in it (0x8C, heard only by the members) and leaves it
 * (0xE3); the owner leaving closes the room. Layouts as the client's handlers read them: the
 * answer to the opening 0xD6 (u8 0 opened, 2 already in a room), the room over its owner 0xD7 to
 * the map (variable: u32 owner, u32 room, u16 limit, u16 members, u8 1 public or 0, the title),
 * the room gone 0xD8 (u32 room), a member's line 0x8E ("name : text").
 */
public class ChatRooms {
    public static int nextId = 1;

    public final int id;
    public final String title;
    public final int limit;
    public final boolean isPublic;
    public final String password;
    public final List<GameServers.Unit> members = new ArrayList<>();

    public ChatRooms(int id, String title, int limit, boolean isPublic, String password) {
        this.id = id;
        this.title = title;
        this.limit = limit;
        this.isPublic = isPublic;
        this.password = password;
    }

    /** The client's room packets: 0xD5 open, 0xE3 leave. */
    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        ChatRooms room = conn.chatRoom;
        if (id == 0x00D5) {
            int limit = b.getShort();
            boolean isPublic = b.get() != 0;
            String password = GameServers.fixed(b, 8);
            byte[] t = new byte[b.remaining()];
            b.get(t);
            int n = t.length;
            while (n > 0 && t[n - 1] == 0) n--;
            String title = new String(t, 0, n, GameServers.TEXT);
            if (room != null || title.isEmpty()) {
                conn.send(new GameServers.Out(0x00D6).u8(2));
                return;
            }
            room = conn.chatRoom = new ChatRooms(nextId++, title, Math.max(2, Math.min(20, limit)), isPublic, password);
            room.members.add(conn.unit);
            conn.send(new GameServers.Out(0x00D6).u8(0));
            GameServers.Out sign = new GameServers.Out(0x00D7, true).u32(conn.unit.id).u32(room.id).u16(room.limit)
                    .u16(room.members.size()).u8(isPublic ? 1 : 0).bytes(title.getBytes(GameServers.TEXT)).u8(0);
            for (GameServers.Unit u : conn.server().units.values()) u.conn.send(sign);
            return;
        }
        if (id == 0x00E3 && room != null) {
            conn.chatRoom = null;
            room.members.remove(conn.unit);
            for (GameServers.Unit u : conn.server().units.values()) u.conn.send(new GameServers.Out(0x00D8).u32(room.id));
        }
    }

    /**
     * A line said (0x8C) while the speaker is in a room: it goes to the room's members only, under
     * the speaker's name. False when the speaker is in no room; the line is then left unread.
     */
    public static boolean say(GameServers.Conn conn, ByteBuffer b) {
        ChatRooms room = conn.chatRoom;
        if (room == null) return false;
        String words = GameServers.Conn.words(b);
        if (words == null) return true;
        byte[] line = conn.line(words);
        for (GameServers.Unit u : room.members) {
            u.conn.send(new GameServers.Out(0x008E, true).bytes(line));
        }
        return true;
    }
}
