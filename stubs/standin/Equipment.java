/*
 * Part of the stand-in game servers (see GameServers): what the map's characters wear and drop,
 * and their whispers.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * A client's character puts on an item it carries (0xA9: u16 index + 2, u16 location) where the
 * item can be worn, taking off what was worn there, and takes an item off (0xAB: u16 index + 2).
 * Layouts as the client's handlers read them: put on 0x999 (u16 index + 2, u32 location now worn,
 * u16 look, u8 0 done 1 refused), taken off 0x99A (u16 index + 2, u32 location it left, u8 0 done
 * 1 refused). A drop (0xA2: u16 index + 2, u16 amount) takes the amount off the inventory (0xAF:
 * u16 index + 2, u16 amount) and lays it on the dropper's cell, shown to the map (0x9D: u32 id,
 * u16 item, u8 identified, u16 x, u16 y, u16 amount, u8 sub-x, u8 sub-y). A whisper (0x96: the
 * name 24, the text) goes to the character of that name if it is on the map (0x97: the sender's
 * name 24, the text), and the sender hears 0x98 (u8 0 sent, 1 no such character on the map).
 */
public class Equipment {
    /** The ids of the items on the ground, apart from the units'. */
    public static int nextGroundId = 900000;

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        GameServers.CharInfo ch = conn.ch;
        if (id == 0x0096) {
            String name = GameServers.fixed(b, 24);
            byte[] text = new byte[b.remaining()];
            b.get(text);
            GameServers.Unit to = null;
            for (GameServers.Unit u : conn.server().units.values()) if (u.ch.name.equals(name)) to = u;
            if (to != null) to.conn.send(new GameServers.Out(0x0097, true).text(ch.name, 24).bytes(text));
            conn.send(new GameServers.Out(0x0098).u8(to != null ? 0 : 1));
            return;
        }
        int index = b.getShort() - 2;
        GameServers.Item item = ch.item(index);
        if (id == 0x00A2) {
            int amount = Math.min(b.getShort(), item == null ? 0 : item.amount);
            if (amount <= 0 || item.equip != 0) return;
            item.amount -= amount;
            if (item.amount == 0) ch.items.remove(item);
            conn.send(new GameServers.Out(0x00AF).u16(index + 2).u16(amount));
            GameServers.Out ground = new GameServers.Out(0x009D).u32(nextGroundId++).u16(item.itemId).u8(1)
                    .u16(conn.unit.x).u16(conn.unit.y).u16(amount).u8(6).u8(6);
            for (GameServers.Unit u : conn.server().units.values()) u.conn.send(ground);
            return;
        }
        if (id == 0x00A9) {
            int location = b.getShort() & (item == null ? 0 : item.wearable);
            if (location == 0) {
                conn.send(new GameServers.Out(0x0999).u16(index + 2).u32(0).u16(0).u8(1));
                return;
            }
            for (GameServers.Item worn : ch.items) {
                if (worn == item || (worn.equip & location) == 0) continue;
                conn.send(new GameServers.Out(0x099A).u16(worn.index + 2).u32(worn.equip).u8(0));
                worn.equip = 0;
            }
            item.equip = location;
            conn.send(new GameServers.Out(0x0999).u16(index + 2).u32(location).u16(0).u8(0));
            return;
        }
        // 0xAB: take off
        if (item == null || item.equip == 0) {
            conn.send(new GameServers.Out(0x099A).u16(index + 2).u32(0).u8(1));
            return;
        }
        conn.send(new GameServers.Out(0x099A).u16(index + 2).u32(item.equip).u8(0));
        item.equip = 0;
    }
}
