package unnamed;

/**
 * Swaps pairs of bytes.
 */
public class NibbleSwapper {
    public int swap(byte a, byte b) {
        return (b & 0xFF) << 8 | (a & 0xFF);
    }
}
