/*
 * Part of the stand-in game servers (see GameServers): the characters' homunculi and mercenaries.
 */
package standin;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The homunculus and the mercenary of each character, given by a test's own call. Entering the map
 * the character sees them beside it (0x7F8, kind 8 homunculus, 9 mercenary), then the
 * homunculus's id (0x230, kind 0) and status (0x9F7: name 24, u8 renamed, u16 level, hunger,
 * intimacy, accessory, atk, matk, hit, crit, def, mdef, flee, aspd, u32 hp, max hp, u16 sp, max sp,
 * u32 exp, next exp, u16 skill points, range), and the mercenary's (0x29B: u32 id, u16 atk, matk,
 * hit, crit, def, mdef, flee, aspd, name 24, u16 level, u32 hp, max hp, sp, max sp, expiry, u16
 * loyalty, u32 calls, kills, u16 range). Their skills follow: the mercenary's as its list (0x29D:
 * u16 id, u32 target flags, u16 level, sp, range, name 24, u8 raisable), the homunculus's one
 * skill update each (0x239: u16 id, level, sp, range, 0, u8 raisable), as the client has no
 * handler for the homunculus's list. The homunculus command (0x22D: u16 0, u8 0 info, 1 feed,
 * 2 delete) and its renaming (0x231: name 24, once) answer with its status again; a feeding
 * takes one food from the inventory (0xAF) and answers with 0x22F (u8 1, u16 the food) and the
 * new hunger (0x230, kind 2), and without food is refused (0x22F: u8 0); a deletion or the
 * mercenary's dismissal (0x29F: u8 2) takes the unit away (0x80). The homunculus's move (0x232:
 * u32 its unit, the cell in 3 bytes) moves it there (0x86).
 */
public class Companions {
    /** A homunculus or a mercenary: its unit and status. */
    public static class Companion {
        public int id;
        public int classId;
        public String name;
        /** The homunculus's cell. */
        public int x, y;
        public boolean renamed;
        public int level = 10;
        public int hp = 300;
        public int maxHp = 350;
        public int sp = 40;
        public int maxSp = 50;
        public int hunger = 50;
        public int intimacy = 250;
        /** atk, matk, hit, crit, def, mdef, flee and the raw attack delay. */
        public int[] stats = {30, 20, 15, 1, 5, 3, 12, 500};
        public int exp = 120;
        public int maxExp = 400;
        public int calls = 1;
        public int kills;
        /** When a mercenary's contract ends, in seconds. */
        public int expiry = 1000000;
        public final List<GameServers.Skill> skills = new ArrayList<>();
    }

    /** The food a homunculus is fed (0x22F). */
    public static final int FOOD = 537;

    public final Map<Integer, Companion> homunculi = new HashMap<>();
    public final Map<Integer, Companion> mercenaries = new HashMap<>();
    public int nextId = 120000001;

    /** Gives the character a homunculus with this name. */
    public synchronized Companion homunculus(GameServers.CharInfo ch, String name) {
        Companion c = make(6001, name);
        c.skills.add(new GameServers.Skill(8001, 16, 1, 13, 9, "Healing Hands"));
        c.skills.add(new GameServers.Skill(8002, 4, 1, 20, 1, "Urgent Escape"));
        homunculi.put(ch.id, c);
        return c;
    }

    /** Gives the character a mercenary with this name. */
    public synchronized Companion mercenary(GameServers.CharInfo ch, String name) {
        Companion c = make(6017, name);
        c.skills.add(new GameServers.Skill(8207, 1, 2, 12, 9, "Double Strafe"));
        mercenaries.put(ch.id, c);
        return c;
    }

    public Companion make(int classId, String name) {
        Companion c = new Companion();
        c.id = nextId++;
        c.classId = classId;
        c.name = name;
        return c;
    }

    /** On entering the map: the companions beside the character, and their status. */
    public void show(GameServers.Conn conn) {
        Companion h = homunculi.get(conn.ch.id);
        if (h != null) {
            conn.send(Npcs.standing(h.id, 8, h.classId, h.x = conn.unit.x + 1, h.y = conn.unit.y, h.name));
            conn.send(new GameServers.Out(0x0230).u8(0).u8(0).u32(h.id).u32(0));
            conn.send(homunculusStatus(h));
            for (GameServers.Skill s : h.skills)
                conn.send(new GameServers.Out(0x0239).u16(s.id).u16(s.level).u16(s.sp).u16(s.range).u16(0).u8(0));
        }
        Companion m = mercenaries.get(conn.ch.id);
        if (m != null) {
            conn.send(Npcs.standing(m.id, 9, m.classId, conn.unit.x - 1, conn.unit.y, m.name));
            GameServers.Out p = new GameServers.Out(0x029B).u32(m.id);
            for (int s : m.stats) p.u16(s);
            conn.send(p.text(m.name, 24).u16(m.level).u32(m.hp).u32(m.maxHp).u32(m.sp).u32(m.maxSp)
                    .u32(m.expiry).u16(m.intimacy).u32(m.calls).u32(m.kills).u16(1));
            GameServers.Out list = new GameServers.Out(0x029D, true);
            for (GameServers.Skill s : m.skills)
                list.u16(s.id).u32(s.inf).u16(s.level).u16(s.sp).u16(s.range).text(s.name, 24).u8(0);
            conn.send(list);
        }
    }

    public GameServers.Out homunculusStatus(Companion h) {
        GameServers.Out p = new GameServers.Out(0x09F7).text(h.name, 24).u8(h.renamed ? 1 : 0)
                .u16(h.level).u16(h.hunger).u16(h.intimacy).u16(0);
        for (int s : h.stats) p.u16(s);
        return p.u32(h.hp).u32(h.maxHp).u16(h.sp).u16(h.maxSp).u32(h.exp).u32(h.maxExp).u16(0).u16(1);
    }

    public synchronized void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        int key = conn.ch.id;
        if (id == 0x029F) {
            Companion m = mercenaries.get(key);
            if (m != null && b.get() == 2) {
                mercenaries.remove(key);
                conn.send(new GameServers.Out(0x0080).u32(m.id).u8(0));
            }
            return;
        }
        Companion h = homunculi.get(key);
        if (h == null) return;
        if (id == 0x0231) {
            if (h.renamed) return;
            h.name = GameServers.fixed(b, 24);
            h.renamed = true;
            conn.send(homunculusStatus(h));
            return;
        }
        if (id == 0x0232) {
            if (b.getInt() != h.id) return;
            int[] to = GameServers.pos(b);
            conn.send(new GameServers.Out(0x0086).u32(h.id).move(h.x, h.y, to[0], to[1]).u32(GameServers.tick()));
            h.x = to[0];
            h.y = to[1];
            return;
        }
        b.getShort();
        int command = b.get();
        if (command == 2) {
            homunculi.remove(key);
            conn.send(new GameServers.Out(0x0080).u32(h.id).u8(0));
            return;
        }
        if (command == 1) {
            GameServers.Item food = null;
            for (GameServers.Item i : conn.ch.items) if (i.itemId == FOOD) food = i;
            if (food == null) {
                conn.send(new GameServers.Out(0x022F).u8(0).u16(FOOD));
                return;
            }
            if (--food.amount == 0) conn.ch.items.remove(food);
            conn.send(new GameServers.Out(0x00AF).u16(food.index + 2).u16(1));
            h.hunger = Math.min(100, h.hunger + 10);
            conn.send(new GameServers.Out(0x022F).u8(1).u16(FOOD));
            conn.send(new GameServers.Out(0x0230).u8(0).u8(2).u32(h.id).u32(h.hunger));
            return;
        }
        conn.send(homunculusStatus(h));
    }
}
