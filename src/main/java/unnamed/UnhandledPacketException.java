package unnamed;

/**
 * Thrown by a handler for a packet kind it reads but does not apply; the connection logs it and
 * goes on with the next packet.
 */
public class UnhandledPacketException extends RuntimeException {
    public final ChunkReader handler;

    public UnhandledPacketException(ChunkReader handler) {
        super("Unhandled packet " + handler.getPacketId());
        this.handler = handler;
    }
}
