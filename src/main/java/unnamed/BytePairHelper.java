package unnamed;

/**
 * Combines pairs of bytes.
 */
public class BytePairHelper {
    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
