package unnamed;

/**
 * Combines and joins pairs of bytes.
 */
public class ByteJoiner {
    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public int join(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
