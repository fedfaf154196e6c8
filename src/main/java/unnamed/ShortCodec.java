package unnamed;

/**
 * Decodes pairs of bytes.
 */
public class ShortCodec {
    public short decode(byte a, byte b) {
        return (short) ((a & 0xFF) << 8 | (b & 0xFF));
    }
}
