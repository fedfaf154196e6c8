package unnamed;

/**
 * Packs and swaps pairs of bytes and keeps the last pair of values it is handed.
 */
public class WordPacker {
    public byte first;
    public byte second;

    public int pack(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public int swap(byte a, byte b) {
        return (b & 0xFF) << 8 | (a & 0xFF);
    }

    public void update(byte a, byte b) {
        first = a;
        second = b;
    }
}
