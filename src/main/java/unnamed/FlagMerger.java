package unnamed;

/**
 * Combines and merges pairs of bytes.
 */
public class FlagMerger {
    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public int merge(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
