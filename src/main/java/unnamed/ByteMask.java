package unnamed;

/**
 * Applies and combines pairs of bytes.
 */
public class ByteMask {
    public byte apply(byte a, byte b) {
        return (byte) (a & b);
    }

    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
