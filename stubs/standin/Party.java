/*
 * Part of the stand-in game servers (see GameServers): the parties of the map's characters.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * A party: its name and members, the first its leader. A client's character founds one (0x1E8;
 * answered 0xFA: u8 0 organized, 1 the name is taken, 2 already in a party) and invites others
 * (0xFC); the stand-in's own players join at once, a client's character is not asked (the answer
 * is a refusal). The leader hands the lead on (0x7DA: u32 account) or expels a member (0x103:
 * u32 account, name 24). Layouts as the client's handlers read them: a member 0x104 (u32 account,
 * u32 role 0 leader 1 member, u16 x, u16 y, u8 1 offline, the party's name 24, the member's name
 * 24, its map 16), its cell for the minimap 0x107 (u32 account, u16 x, u16 y), a member gone
 * 0x105 (u32 account, name 24, u8 0 left 1 expelled), the invite's answer 0xFD (the invited name
 * 24, u8 0 already in a party, 1 refused, 2 joined). A member's party chat (0x108: "name : text")
 * goes to every member as 0x109 (u32 account, the line under the speaker's own name).
 * The party keeps its options, 0 each for itself or 1 shared: how items are picked up and shared
 * (0x1E8's u8 u8 after the name) and the EXP; 0x7D7 sets all three (u32 EXP, u8 pickup, u8 share)
 * and every member is told them as 0x7D8 (the same layout).
 */
public class Party {
    public final String name;
    public final List<GameServers.Unit> members = new ArrayList<>();
    public int exp, pickup, share;

    public Party(String name) {
        this.name = name;
    }

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        Party p = conn.party;
        if (id == 0x0108) {
            byte[] line = conn.line(GameServers.Conn.words(b));
            if (p != null && line != null) p.tell(new GameServers.Out(0x0109, true).u32(conn.unit.id).bytes(line));
            return;
        }
        if (id == 0x01E8) {
            String name = GameServers.fixed(b, 24);
            if (name.length() < 4) return;
            int result = p != null ? 2 : 0;
            for (GameServers.Unit u : conn.server().units.values())
                if (u.conn.party != null && u.conn.party.name.equals(name)) result = p != null ? 2 : 1;
            conn.send(new GameServers.Out(0x00FA).u8(result));
            if (result != 0) return;
            p = conn.party = new Party(name);
            p.pickup = b.get();
            p.share = b.get();
            p.members.add(conn.unit);
            conn.send(p.member(conn.unit));
            return;
        }
        if (id == 0x07D7) {
            if (p == null) return;
            p.exp = b.getInt();
            p.pickup = b.get();
            p.share = b.get();
            p.tell(new GameServers.Out(0x07D8).u32(p.exp).u8(p.pickup).u8(p.share));
            return;
        }
        GameServers.Unit target = conn.server().units.get(b.getInt());
        if (p == null || target == null || target == conn.unit) return;
        if (id == 0x07DA || id == 0x0103) {
            if (p.members.get(0) != conn.unit || !p.members.contains(target)) return;
            if (id == 0x07DA) {
                p.members.remove(target);
                p.members.add(0, target);
                for (GameServers.Unit m : p.members) p.tell(p.member(m));
            } else {
                p.tell(new GameServers.Out(0x0105).u32(target.id).text(target.ch.name, 24).u8(1));
                p.members.remove(target);
                target.conn.party = null;
            }
            return;
        }
        int result = target.conn.party != null ? 0 : target.conn.socket != null ? 1 : 2;
        conn.send(new GameServers.Out(0x00FD).text(target.ch.name, 24).u8(result));
        if (result != 2) return;
        target.conn.party = p;
        p.members.add(target);
        conn.send(p.member(target));
        conn.send(new GameServers.Out(0x0107).u32(target.id).u16(target.x).u16(target.y));
    }

    /** Sends p to every member (the stand-in's own players have no socket and get nothing). */
    public void tell(GameServers.Out p) {
        for (GameServers.Unit m : members) m.conn.send(p);
    }

    public GameServers.Out member(GameServers.Unit u) {
        return new GameServers.Out(0x0104).u32(u.id).u32(members.indexOf(u) == 0 ? 0 : 1).u16(u.x).u16(u.y)
                .u8(0).text(name, 24).text(u.ch.name, 24).text(u.conn.server().mapName + ".gat", 16);
    }
}
