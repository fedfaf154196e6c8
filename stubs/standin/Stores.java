/*
 * Part of the stand-in game servers (see GameServers): the shops the players open themselves, a
 * vending shop sold from the cart and a buying store that pays up to a zeny limit.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The open shops of the characters, by character id, sold from their carts (see Cart). The skill
 * Vending (41) used (0x113: u16 level, u16 skill, u32 target) sends the cart (0x2D2, an equipment
 * record of 28 bytes an item) and then the shop window's slot count (0x12D u16); the skill Open
 * Buying Store (2535) sends 0x810 (u8 slots). A vending shop comes as 0x1B2 (title in 80 bytes, u8
 * open, n x {u16 cart index + 2, u16 amount, u32 price}) and is kept when each item is in the
 * cart; 0x12E closes it. A buying store comes as 0x811 (u32 zeny limit, u8 open, title in 80
 * bytes, n x {u16 item id, u16 amount, u32 price}); it is kept, and answered with 0x813 (u32
 * account, u32 limit, n x {u32 price, u16 amount, u8 type, u16 item id}), when the limit is more
 * than nothing and no more than the character's zeny; 0x815 closes it. A buying store's signboard
 * goes to whoever enters the map (0x814: u32 the owner's unit, title in 80 bytes); asked for
 * (0x817: u32 the owner's unit), the store is shown (0x818: u32 the owner's unit, u32 the store id
 * (the owner's character), u32 the limit, n x {u32 price, u16 amount, u8 type, u16 item id}). A
 * sale to it (0x819: u32 the owner's unit, u32 the store id, n x {u16 index + 2, u16 item id, u16
 * amount}) is made when every row is wanted and held and the limit and the owner's zeny pay for
 * all of it: the items leave (0xAF each) for the owner's inventory, the zeny comes (0xB0 type 20),
 * and the limit and the wanted amounts go down. Anything else is refused without an answer: the
 * client reads no result.
 */
public class Stores {
    public static final int VENDING = 41;
    public static final int BUYING_STORE = 2535;
    public static final int SLOTS = 3;

    /** A shop: its title, whether it buys, the zeny limit of a store and its items. */
    public static class Shop {
        public final String title;
        public final boolean buying;
        public int limit;
        /** Each item: {cart index (selling) or item id (buying), amount, price}. */
        public final List<int[]> items = new ArrayList<>();

        public Shop(String title, boolean buying, int limit) {
            this.title = title;
            this.buying = buying;
            this.limit = limit;
        }
    }

    public final Map<Integer, Shop> shops = new HashMap<>();

    /** The character's cart (CharInfo.cart, see Cart), given to it if it has none. */
    public synchronized List<GameServers.Item> cart(GameServers.CharInfo c) {
        if (c.cart == null) c.cart = new ArrayList<>();
        return c.cart;
    }

    public synchronized Shop shop(GameServers.CharInfo c) {
        return shops.get(c.id);
    }

    public synchronized void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        GameServers.CharInfo c = conn.ch;
        switch (id) {
            case 0x0113: {
                b.getShort();
                int skill = b.getShort() & 0xFFFF;
                if (skill == VENDING) {
                    GameServers.Out list = new GameServers.Out(0x02D2, true);
                    for (GameServers.Item i : cart(c)) {
                        list.u16(i.index + 2).u16(i.itemId).u8(i.type).u8(1).u16(i.wearable).u16(0)
                                .u8(0).u8(0).zeros(8).u32(0).u16(0).u16(0);
                    }
                    conn.send(list);
                    conn.send(new GameServers.Out(0x012D).u16(SLOTS));
                } else if (skill == BUYING_STORE) {
                    conn.send(new GameServers.Out(0x0810).u8(SLOTS));
                } else {
                    conn.log("ignored skill " + skill);
                }
                return;
            }
            case 0x01B2: {
                Shop shop = new Shop(GameServers.fixed(b, 80), false, 0);
                boolean open = b.get() != 0;
                while (b.remaining() >= 8) {
                    int index = b.getShort() - 2;
                    int amount = b.getShort();
                    int price = b.getInt();
                    GameServers.Item i = index < 0 || index >= cart(c).size() ? null : cart(c).get(index);
                    if (i == null || amount <= 0 || amount > i.amount || price <= 0) return;
                    shop.items.add(new int[] {index, amount, price});
                }
                if (open && !shop.items.isEmpty()) shops.put(c.id, shop);
                return;
            }
            case 0x0811: {
                int limit = b.getInt();
                b.get();
                Shop shop = new Shop(GameServers.fixed(b, 80), true, limit);
                while (b.remaining() >= 8) {
                    shop.items.add(new int[] {b.getShort() & 0xFFFF, b.getShort(), b.getInt()});
                }
                if (limit <= 0 || limit > c.zeny || shop.items.isEmpty()) return;
                shops.put(c.id, shop);
                GameServers.Out answer = new GameServers.Out(0x0813, true).u32(c.accountId).u32(limit);
                for (int[] i : shop.items) answer.u32(i[2]).u16(i[1]).u8(0).u16(i[0]);
                conn.send(answer);
                return;
            }
            case 0x0817: {
                GameServers.Unit owner = conn.server().units.get(b.getInt());
                Shop shop = owner == null ? null : shops.get(owner.ch.id);
                if (shop == null || !shop.buying) return;
                GameServers.Out p = new GameServers.Out(0x0818, true).u32(owner.id).u32(owner.ch.id).u32(shop.limit);
                for (int[] i : shop.items) p.u32(i[2]).u16(i[1]).u8(0).u16(i[0]);
                conn.send(p);
                return;
            }
            case 0x0819: {
                GameServers.Unit owner = conn.server().units.get(b.getInt());
                Shop shop = owner == null ? null : shops.get(owner.ch.id);
                if (shop == null || !shop.buying || b.getInt() != owner.ch.id) return;
                List<int[]> rows = new ArrayList<>();
                int total = 0;
                while (b.remaining() >= 6) {
                    int index = b.getShort() - 2;
                    int itemId = b.getShort() & 0xFFFF;
                    int amount = b.getShort();
                    GameServers.Item i = c.item(index);
                    int[] want = null;
                    for (int[] w : shop.items) if (w[0] == itemId) want = w;
                    if (i == null || i.itemId != itemId || i.equip != 0 || want == null || amount <= 0
                            || amount > i.amount || amount > want[1]) return;
                    rows.add(new int[] {index, amount, shop.items.indexOf(want)});
                    total += amount * want[2];
                }
                if (rows.isEmpty() || total > shop.limit || total > owner.ch.zeny) return;
                for (int[] r : rows) {
                    GameServers.Item i = c.item(r[0]);
                    shop.items.get(r[2])[1] -= r[1];
                    i.amount -= r[1];
                    if (i.amount == 0) c.items.remove(i);
                    conn.send(new GameServers.Out(0x00AF).u16(r[0] + 2).u16(r[1]));
                    GameServers.Item got = null;
                    for (GameServers.Item x : owner.ch.items) if (x.itemId == i.itemId) got = x;
                    if (got == null) {
                        got = new GameServers.Item(owner.ch.freeIndex(), i.itemId, i.type, 0, i.wearable, 0);
                        owner.ch.items.add(got);
                    }
                    got.amount += r[1];
                }
                shop.limit -= total;
                owner.ch.zeny -= total;
                c.zeny += total;
                conn.status(20, c.zeny);
                return;
            }
            case 0x012E:
            case 0x0815:
                shops.remove(c.id);
                return;
            default:
        }
    }

    /** The signboards of the buying stores of the units on the map, to one who enters it (0x814). */
    public synchronized void signboards(GameServers.Conn conn, Iterable<GameServers.Unit> units) {
        for (GameServers.Unit u : units) {
            Shop shop = shops.get(u.ch.id);
            if (shop != null && shop.buying) conn.send(new GameServers.Out(0x0814).u32(u.id).text(shop.title, 80));
        }
    }
}
