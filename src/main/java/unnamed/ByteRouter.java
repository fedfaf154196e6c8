package unnamed;

/**
 * Routes each byte to another.
 */
public class ByteRouter {
    public byte[] routes = new byte[256];

    public void route(byte from, byte to) {
        routes[from & 0xFF] = to;
    }
}
