package unnamed;

/**
 * Applies and filters pairs of bytes.
 */
public class ByteFilter {
    public byte apply(byte a, byte b) {
        return (byte) (a & b);
    }

    public byte filter(byte a, byte b) {
        return (byte) (a & b);
    }
}
