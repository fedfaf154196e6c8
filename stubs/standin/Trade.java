/*
 * Part of the stand-in game servers (see GameServers): a trade between a client's character and
 * one of the characters the stand-in plays itself.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One trade. The stand-in's own players accept every request, offer nothing, lock as soon as the
 * client locks and deal as soon as the client deals; a request to a client's character is
 * answered as busy. Layouts as the client's handlers read them: the answer 0x1F5 (u8 the result:
 * 3 accepted, 1 no such character, 4 busy; u32 the partner's character; u16 its level), an offer
 * taken or refused 0xEA (u16 index, u8 0 or 1), locked 0xEC (u8 0 this side, 1 the partner),
 * cancelled 0xEE, done 0xF0 (u8 0). Index 0 of an offer is the zeny.
 */
public class Trade {
    public final GameServers.Conn conn;
    public final GameServers.Unit partner;
    public int zeny;
    /** The items offered: inventory index to amount. */
    public final Map<Integer, Integer> items = new LinkedHashMap<>();
    public boolean locked;

    public Trade(GameServers.Conn conn, GameServers.Unit partner) {
        this.conn = conn;
        this.partner = partner;
    }

    /** The client's trade packets: 0xE4 request, 0xE8 offer, 0xEB lock, 0xED cancel, 0xEF deal. */
    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        Trade t = conn.trade;
        switch (id) {
            case 0x00E4: {
                GameServers.Unit target = conn.unit == null ? null : conn.server().units.get(b.getInt());
                int result = target == null || target == conn.unit ? 1 : t != null || target.conn.socket != null ? 4 : 3;
                if (result == 3) conn.trade = new Trade(conn, target);
                conn.send(new GameServers.Out(0x01F5).u8(result).u32(result == 3 ? target.ch.id : 0)
                        .u16(result == 3 ? target.ch.baseLevel : 0));
                return;
            }
            case 0x00E8: {
                int index = b.getShort();
                int amount = b.getInt();
                if (t == null) return;
                conn.send(new GameServers.Out(0x00EA).u16(index).u8(t.offer(index, amount) ? 0 : 1));
                return;
            }
            case 0x00EB:
                if (t == null) return;
                t.locked = true;
                conn.send(new GameServers.Out(0x00EC).u8(0));
                conn.send(new GameServers.Out(0x00EC).u8(1));
                return;
            case 0x00ED:
                if (t == null) return;
                conn.trade = null;
                conn.send(new GameServers.Out(0x00EE));
                return;
            case 0x00EF:
                if (t == null || !t.locked) return;
                t.deal();
                conn.trade = null;
                conn.send(new GameServers.Out(0x00F0).u8(0));
                conn.status(20, conn.ch.zeny);
                return;
            default:
        }
    }

    /** Adds zeny (index 0) or an amount of an unworn item to the offer while it is open. */
    public boolean offer(int index, int amount) {
        if (locked || amount <= 0) return false;
        if (index == 0) {
            if (amount > conn.ch.zeny) return false;
            zeny = amount;
            return true;
        }
        GameServers.Item i = conn.ch.item(index - 2);
        int offered = items.getOrDefault(index - 2, 0);
        if (i == null || i.equip != 0 || offered + amount > i.amount) return false;
        items.put(index - 2, offered + amount);
        return true;
    }

    /** The offer goes to the partner. */
    public void deal() {
        GameServers.CharInfo from = conn.ch, to = partner.ch;
        from.zeny -= zeny;
        to.zeny += zeny;
        for (Map.Entry<Integer, Integer> e : items.entrySet()) {
            GameServers.Item i = from.item(e.getKey());
            i.amount -= e.getValue();
            if (i.amount == 0) from.items.remove(i);
            to.items.add(new GameServers.Item(to.freeIndex(), i.itemId, i.type, e.getValue(), i.wearable, 0));
        }
    }
}
