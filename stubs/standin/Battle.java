/*
 * Part of the stand-in game servers (see GameServers): the player's fight with the map's monster.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * The player's attacks on the Slime (Npcs.MONSTER), which each connection sees on its own: an
 * action request (0x89: u32 target, u8 action) is one hit, its damage the character's STR + (STR /
 * 10)^2 + DEX / 5 + LUK / 5. The hit goes back as 0x8A (u32 source, u32 target, u32 tick, u32 the
 * attack's time, u32 the hit's time, u16 damage, u16 hits, u8 type 0, u16 second damage); the
 * monster's HP used up, it dies (0x80 type 1) and is off the map. While it lives it hits back
 * (0x8A the other way), MONSTER_ATTACK off the character's HP (0xB0 type 5); at none left the
 * character dies (0x80 type 1, to the map) and attacks no more, until the restart request brings
 * it back (GameServers.Conn.restart).
 */
public class Battle {
    public static final int MONSTER_HP = 14;
    public static final int MONSTER_ATTACK = 5;

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        int target = b.getInt();
        Npcs npcs = conn.npcs;
        if (target != Npcs.MONSTER || npcs.monsterHp <= 0 || conn.ch.hp == 0) return;
        int damage = damage(conn.ch);
        npcs.monsterHp = Math.max(0, npcs.monsterHp - damage);
        conn.send(hit(conn.unit.id, target, damage));
        if (npcs.monsterHp == 0) {
            conn.send(new GameServers.Out(0x0080).u32(target).u8(1));
            return;
        }
        int back = Math.min(conn.ch.hp, MONSTER_ATTACK);
        conn.ch.hp -= back;
        conn.send(hit(target, conn.unit.id, back));
        conn.status(5, conn.ch.hp);
        if (conn.ch.hp > 0) return;
        for (GameServers.Unit u : conn.server().units.values()) u.conn.send(new GameServers.Out(0x0080).u32(conn.unit.id).u8(1));
    }

    public static GameServers.Out hit(int source, int target, int damage) {
        return new GameServers.Out(0x008A).u32(source).u32(target).u32(GameServers.tick())
                .u32(500).u32(300).u16(damage).u16(1).u8(0).u16(0);
    }

    public static int damage(GameServers.CharInfo c) {
        int str = c.stats[0];
        return str + (str / 10) * (str / 10) + c.stats[4] / 5 + c.stats[5] / 5;
    }
}
