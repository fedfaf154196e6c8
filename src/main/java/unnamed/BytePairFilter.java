package unnamed;

/**
 * Applies and transforms pairs of bytes.
 */
public class BytePairFilter {
    public byte apply(byte a, byte b) {
        return (byte) (a & b);
    }

    public byte transform(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
