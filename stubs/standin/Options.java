/*
 * Part of the stand-in game servers (see GameServers): the carts, falcons and mounts of the
 * map's characters.
 */
package standin;

import java.nio.ByteBuffer;

/**
 * A unit's options, the bits of its look the client reads from a state change (0x229: u32 the
 * unit, u16 body state, u16 health state, u32 the options, u8 0): 0x08 and 0x80, 0x100, 0x200,
 * 0x400 carts, 0x10 a falcon, 0x20 a mount. The server puts them on (set); a character takes them
 * off (0x12A, no body), and everyone on the map is told; who comes onto the map later is told with
 * the units it is shown.
 */
public class Options {
    /** The options taken off by 0x12A: the carts, the falcon and the mount. */
    public static final int REMOVABLE = 0x788 | 0x10 | 0x20;

    public static void set(GameServers.Conn conn, int option) {
        conn.unit.option = option;
        tell(conn);
    }

    public static void handle(GameServers.Conn conn, int id, ByteBuffer b) {
        conn.unit.option &= ~REMOVABLE;
        tell(conn);
    }

    public static void tell(GameServers.Conn conn) {
        GameServers.Unit u = conn.unit;
        for (GameServers.Unit other : conn.server().units.values())
            other.conn.send(state(u));
    }

    public static GameServers.Out state(GameServers.Unit u) {
        return new GameServers.Out(0x0229).u32(u.id).u16(0).u16(0).u32(u.option).u8(0);
    }
}
