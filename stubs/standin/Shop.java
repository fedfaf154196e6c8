/*
 * Part of the stand-in game servers (see GameServers): the merchant NPC of the stand-in map and
 * its shop, and the NPC market beside him.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * The merchant and one connection's dealings with him. Talked to, he asks buy or sell (0xC4: u32
 * his id); the answer 0xC5 (u32 his id, u8 0 buy, 1 sell) gets his goods (0xC6: u32 price, u32
 * price after discount, u8 type, u16 item id each) or the player's items he takes (0xC7: u16
 * index, u32 price, u32 price after overcharge each; an item for half its shop price, worn ones
 * not). A purchase (0xC8: u16 amount, u16 item id each) is made when the zeny pays for all of it:
 * the items join the inventory (0xA0 each) and the zeny goes (0xB0 type 20); a sale (0xC9: u16
 * index, u16 amount each) when every row holds: the items leave (0xAF each) and the zeny comes.
 * Anything else is refused without an answer: the client reads no result packet. The market,
 * talked to, lists its goods (0x9D5: u16 item id, u8 type, u32 price, u32 stock, u16 weight each);
 * a purchase there (0x9D6: u16 item id, u32 amount each) is made when the zeny and the stock hold
 * all of it: the stock drops, the items join the inventory and the zeny goes, and the answer
 * (0x9D7: u8 0, then u16 item id, u16 amount, u32 price each) names what was sold; else it is
 * u8 1 alone.
 */
public class Shop {
    public static final int MERCHANT = 110000003;
    public static final String MERCHANT_NAME = "[Merchant]";
    /** The goods: item id, price, type, where it can be worn. */
    public static final int[][] GOODS = {{501, 50, 0, 0}, {502, 200, 0, 0}, {1201, 100, 4, 2}};
    public static final int MARKET = 110000004;
    public static final String MARKET_NAME = "[Market]";
    /** The market's goods: item id, price, the stock it starts with (GameServers.marketStock). */
    public static final int[][] MARKET_GOODS = {{501, 30, 20}, {502, 120, 5}};

    /** The merchant and the market, standing near the cell (0x7F8). */
    public static void show(GameServers.Conn conn, int x, int y) {
        conn.send(Npcs.standing(MERCHANT, 1, Npcs.GUIDE_CLASS, x + 3, y - 2, MERCHANT_NAME));
        conn.send(Npcs.standing(MARKET, 1, Npcs.GUIDE_CLASS, x + 3, y + 2, MARKET_NAME));
    }

    /** The goods row of the item id, or null when the merchant does not deal in it. */
    public static int[] goods(int itemId) {
        for (int[] g : GOODS) if (g[0] == itemId) return g;
        return null;
    }

    /** Talked to (0x90), the merchant asks buy or sell; the market lists its goods. */
    public static void talk(GameServers.Conn conn, int npc) {
        if (npc == MERCHANT) conn.send(new GameServers.Out(0x00C4).u32(MERCHANT));
        if (npc != MARKET) return;
        GameServers.Out p = new GameServers.Out(0x09D5, true);
        int[] stock = conn.server().marketStock;
        for (int k = 0; k < MARKET_GOODS.length; k++) {
            p.u16(MARKET_GOODS[k][0]).u8(0).u32(MARKET_GOODS[k][1]).u32(stock[k]).u16(10);
        }
        conn.send(p);
    }

    /** The client's shop packets: 0xC5 buy or sell, 0xC8 buy, 0xC9 sell, 0x9D6 buy at the market. */
    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        GameServers.CharInfo ch = conn.ch;
        switch (id) {
            case 0x00C5: {
                if (b.getInt() != MERCHANT) return;
                if (b.get() == 0) {
                    GameServers.Out p = new GameServers.Out(0x00C6, true);
                    for (int[] g : GOODS) p.u32(g[1]).u32(g[1]).u8(g[2]).u16(g[0]);
                    conn.send(p);
                } else {
                    GameServers.Out p = new GameServers.Out(0x00C7, true);
                    for (GameServers.Item i : ch.items) {
                        int[] g = goods(i.itemId);
                        if (g != null && i.equip == 0) p.u16(i.index + 2).u32(g[1] / 2).u32(g[1] / 2);
                    }
                    conn.send(p);
                }
                return;
            }
            case 0x00C8: {
                int cost = 0;
                int n = b.remaining() / 4;
                int[][] rows = new int[n][];
                for (int k = 0; k < n; k++) {
                    int amount = b.getShort() & 0xFFFF;
                    int[] g = goods(b.getShort() & 0xFFFF);
                    if (g == null || amount == 0) return;
                    rows[k] = new int[] {amount, g[0], g[2], g[3]};
                    cost += amount * g[1];
                }
                if (cost > ch.zeny) return;
                ch.zeny -= cost;
                for (int[] r : rows) give(conn, r[1], r[2], r[3], r[0]);
                conn.status(20, ch.zeny);
                return;
            }
            case 0x09D6: {
                int[] stock = conn.server().marketStock;
                int cost = 0;
                boolean refused = false;
                int n = b.remaining() / 6;
                int[][] rows = new int[n][];
                for (int k = 0; k < n; k++) {
                    int itemId = b.getShort() & 0xFFFF;
                    int amount = b.getInt();
                    int m = 0;
                    while (m < MARKET_GOODS.length && MARKET_GOODS[m][0] != itemId) m++;
                    refused |= m == MARKET_GOODS.length || amount <= 0 || amount > stock[m];
                    if (!refused) cost += amount * MARKET_GOODS[m][1];
                    rows[k] = new int[] {m, amount};
                }
                if (refused || cost > ch.zeny) {
                    conn.send(new GameServers.Out(0x09D7, true).u8(1));
                    return;
                }
                ch.zeny -= cost;
                GameServers.Out sold = new GameServers.Out(0x09D7, true).u8(0);
                for (int[] r : rows) {
                    stock[r[0]] -= r[1];
                    give(conn, MARKET_GOODS[r[0]][0], 0, 0, r[1]);
                    sold.u16(MARKET_GOODS[r[0]][0]).u16(r[1]).u32(MARKET_GOODS[r[0]][1]);
                }
                conn.status(20, ch.zeny);
                conn.send(sold);
                return;
            }
            case 0x00C9: {
                int gain = 0;
                int n = b.remaining() / 4;
                int[][] rows = new int[n][];
                for (int k = 0; k < n; k++) {
                    int index = b.getShort() - 2;
                    int amount = b.getShort() & 0xFFFF;
                    GameServers.Item i = ch.item(index);
                    int[] g = i == null ? null : goods(i.itemId);
                    if (g == null || i.equip != 0 || amount == 0 || amount > i.amount) return;
                    rows[k] = new int[] {index, amount};
                    gain += amount * (g[1] / 2);
                }
                for (int[] r : rows) {
                    GameServers.Item i = ch.item(r[0]);
                    i.amount -= r[1];
                    if (i.amount == 0) ch.items.remove(i);
                    conn.send(new GameServers.Out(0x00AF).u16(r[0] + 2).u16(r[1]));
                }
                ch.zeny += gain;
                conn.status(20, ch.zeny);
                return;
            }
            default:
        }
    }

    /**
     * Puts the amount of the item into the inventory, on its stack unless worn (type 4, 5); 0xA0
     * tells the client.
     */
    public static void give(GameServers.Conn conn, int itemId, int type, int wearable, int amount) {
        GameServers.CharInfo ch = conn.ch;
        GameServers.Item i = null;
        for (GameServers.Item x : ch.items) if (x.itemId == itemId && type != 4 && type != 5) i = x;
        if (i == null) {
            i = new GameServers.Item(ch.freeIndex(), itemId, type, 0, wearable, 0);
            ch.items.add(i);
        }
        i.amount += amount;
        conn.send(new GameServers.Out(0x00A0).u16(i.index + 2).u16(amount).u16(i.itemId).u8(1).u8(0)
                .u8(0).zeros(8).u16(i.wearable).u8(i.type).u8(0));
    }
}
