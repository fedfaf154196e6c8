/*
 * Part of the stand-in game servers (see GameServers): the carts of the map's characters.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * Moves between a character's inventory and its cart (CharInfo.cart, where an item's index is its
 * place in the cart; a character without one moves nothing), and out of its storage. A cart holds 100 stacks and 8000
 * weight, and each item weighs 1 (10 in tenths). Layouts as the client's handlers read them: an amount into the
 * cart 0x126 (u16 inventory index + 2, u32 amount) takes it from the inventory (0xAF: u16 index
 * + 2, u16 amount) and shows the cart's stack (0x1C5: u16 cart index + 2, u32 amount, u16 item,
 * u8 type, u8 identified, u8 damaged, u8 refine, 4 u16 cards); an amount back 0x127 (u16 cart
 * index + 2, u32 amount) takes it from the cart (0x125: u16 index + 2, u32 amount) and gives it to
 * the inventory (0xA0: u16 index + 2, u16 amount, u16 item, u8 identified, u8 damaged, u8 refine,
 * 4 u16 cards, u16 where it is worn, u8 type, u8 0 taken). Out of the storage (CharInfo.storage,
 * the index + 1 on the wire), 0xF5 to the inventory and 0x128 to the cart (u16 storage index + 1,
 * u32 amount) take it from there (0xF6: u16 index + 1, u32 amount). Each move of a character
 * with a cart ends with the cart's counts (0x121: u16 stacks, u16 most stacks, u32 weight, u32
 * most weight).
 */
public class Cart {
    public static final int MAX_STACKS = 100;
    public static final int MAX_WEIGHT = 8000;

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        GameServers.CharInfo c = conn.ch;
        boolean stored = id == 0x00F5 || id == 0x0128;
        int index = b.getShort() - (stored ? 1 : 2);
        int amount = b.getInt();
        boolean toCart = id == 0x0126 || id == 0x0128;
        if (c.cart == null && id != 0x00F5) return;
        GameServers.Item from = stored ? null : toCart ? c.item(index) : at(c, index);
        if (stored) for (GameServers.Item i : c.storage) if (i.index == index) from = i;
        if (from == null || amount <= 0 || from.equip != 0) return;
        amount = Math.min(amount, from.amount);
        if (toCart && weight(c) + amount * 10 > MAX_WEIGHT) return;
        java.util.List<GameServers.Item> target = toCart ? c.cart : c.items;
        GameServers.Item into = null;
        if (from.type != 4 && from.type != 5) {
            for (GameServers.Item i : target) if (i.itemId == from.itemId) into = i;
        }
        if (into == null) {
            if (toCart && c.cart.size() >= MAX_STACKS) return;
            int free = 0;
            while (toCart ? at(c, free) != null : c.item(free) != null) free++;
            into = new GameServers.Item(free, from.itemId, from.type, 0, from.wearable, 0);
            target.add(into);
        }
        from.amount -= amount;
        if (from.amount == 0) (stored ? c.storage : toCart ? c.items : c.cart).remove(from);
        into.amount += amount;
        if (stored) {
            conn.send(new GameServers.Out(0x00F6).u16(index + 1).u32(amount));
        } else if (toCart) {
            conn.send(new GameServers.Out(0x00AF).u16(index + 2).u16(amount));
        } else {
            conn.send(new GameServers.Out(0x0125).u16(index + 2).u32(amount));
        }
        if (toCart) {
            conn.send(new GameServers.Out(0x01C5).u16(into.index + 2).u32(amount).u16(into.itemId).u8(into.type)
                    .u8(1).u8(0).u8(0).zeros(8));
        } else {
            conn.send(new GameServers.Out(0x00A0).u16(into.index + 2).u16(amount).u16(into.itemId).u8(1).u8(0)
                    .u8(0).zeros(8).u16(into.wearable).u8(into.type).u8(0));
        }
        if (c.cart != null) counts(conn);
    }

    /** On entering the map: the character's option shows its cart (option 8, see Options), then the cart's counts. */
    public static void show(GameServers.Conn conn) {
        Options.set(conn, conn.unit.option | 0x08);
        counts(conn);
    }

    public static void counts(GameServers.Conn conn) {
        GameServers.CharInfo c = conn.ch;
        conn.send(new GameServers.Out(0x0121).u16(c.cart.size()).u16(MAX_STACKS).u32(weight(c)).u32(MAX_WEIGHT));
    }

    /** The cart's item at this index, or null. */
    public static GameServers.Item at(GameServers.CharInfo c, int index) {
        for (GameServers.Item i : c.cart) if (i.index == index) return i;
        return null;
    }

    /** What the cart's items weigh, in tenths. */
    public static int weight(GameServers.CharInfo c) {
        int w = 0;
        for (GameServers.Item i : c.cart) w += i.amount * 10;
        return w;
    }
}
