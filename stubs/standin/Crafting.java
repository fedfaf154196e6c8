/*
 * Part of the stand-in game servers (see GameServers): making items from materials.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Making an item: the server offers the items a character can make (0x18D, variable: per item
 * u16 its id and three u16 materials it needs, 0 for none); the client answers with the item
 * chosen and the materials picked for it (0x18E: u16 the item, three u16 materials). The stand-in
 * keeps each request it got.
 */
public class Crafting {
    /** One request: the item to make and the materials picked. */
    public static class Request {
        public int itemId;
        public int[] materials = new int[3];
    }

    public static final List<Request> requests = new ArrayList<>();

    /** Offers the character of this connection the items to make. */
    public static void offer(GameServers.Conn conn, int... itemIds) {
        GameServers.Out p = new GameServers.Out(0x018D, true);
        for (int id : itemIds) p.u16(id).u16(0).u16(0).u16(0);
        conn.send(p);
    }

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        Request r = new Request();
        r.itemId = b.getShort() & 0xFFFF;
        for (int i = 0; i < 3; i++) r.materials[i] = b.getShort() & 0xFFFF;
        synchronized (requests) {
            requests.add(r);
        }
    }
}
