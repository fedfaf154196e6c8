package unnamed;

/**
 * Converts pairs of bytes.
 */
public class ByteTransformer {
    public byte convert(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
