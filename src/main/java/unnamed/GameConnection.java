package unnamed;

/**
 * The game connection as the mail and cash shop windows see it: something packets are sent on.
 * PacketConnection is the connection itself.
 */
public abstract class GameConnection {
    public abstract void send(ByteSink packet);
}
