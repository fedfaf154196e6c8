/*
 * Part of the stand-in game servers (see GameServers): the cash shop, for an account that has
 * paid for no cash points unless a caller gives it some.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * The cash shop. Opened (0x844: u8 0), it lists the account's cash points and its goods (0x287: u32
 * cash points, u32 free points 0, then u32 price, u32 price after discount, u8 type, u16 item id
 * each). A basket bought (0x288: u32 free points, u16 count, then u16 amount, u16 item id each)
 * is paid when the cash points cover it: the items join the inventory (0xA0 each); the answer
 * (0x289: u32 cash points, u32 free points, u16 result: 0 bought, 1 not enough points, 2 no such
 * item) tells the points left.
 */
public class CashShop {
    /** The goods: item id, price in cash points, type. */
    public static final int[][] GOODS = {{645, 300, 0}, {502, 50, 0}};

    /** The client's cash shop packets: 0x844 open, 0x288 buy. */
    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        GameServers.Account a = conn.account;
        if (id == 0x0844) {
            if (b.get() != 0) return;
            GameServers.Out p = new GameServers.Out(0x0287, true).u32(a.cashPoints).u32(0);
            for (int[] g : GOODS) p.u32(g[1]).u32(g[1]).u8(g[2]).u16(g[0]);
            conn.send(p);
            return;
        }
        b.getInt();
        int n = b.getShort();
        int[][] rows = new int[n][];
        int cost = 0;
        int result = 0;
        for (int k = 0; k < n; k++) {
            int amount = b.getShort() & 0xFFFF;
            int itemId = b.getShort() & 0xFFFF;
            int[] g = null;
            for (int[] x : GOODS) if (x[0] == itemId) g = x;
            if (g == null || amount == 0) {
                result = 2;
                break;
            }
            rows[k] = new int[] {amount, itemId, g[2]};
            cost += amount * g[1];
        }
        if (result == 0 && cost > a.cashPoints) result = 1;
        if (result == 0) {
            a.cashPoints -= cost;
            GameServers.CharInfo ch = conn.ch;
            for (int[] r : rows) {
                GameServers.Item i = null;
                for (GameServers.Item x : ch.items) if (x.itemId == r[1]) i = x;
                if (i == null) {
                    i = new GameServers.Item(ch.freeIndex(), r[1], r[2], 0, 0, 0);
                    ch.items.add(i);
                }
                i.amount += r[0];
                conn.send(new GameServers.Out(0x00A0).u16(i.index + 2).u16(r[0]).u16(i.itemId).u8(1).u8(0)
                        .u8(0).zeros(8).u16(0).u8(i.type).u8(0));
            }
        }
        conn.send(new GameServers.Out(0x0289).u32(a.cashPoints).u32(0).u16(result));
    }
}
