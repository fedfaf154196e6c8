/*
 * Part of the stand-in game servers (see GameServers): the char server's PIN-code request.
 */
package standin;

/**
 * The PIN-code request of the char server, 0x8B9 (u32 seed, u32 account id, u16 state), sent after
 * the character list to an account whose pinState is not 0; the client only answers a nonzero
 * state with a message that it has no PIN-code system.
 */
public class Pin {
    public static void request(GameServers.Conn conn, GameServers.Account a) {
        if (a.pinState != 0) conn.send(new GameServers.Out(0x08B9).u32(0).u32(a.id).u16(a.pinState));
    }
}
