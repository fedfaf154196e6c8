package unnamed;

/**
 * Merges, mixes, packs and swaps pairs of bytes and keeps the last pair of values it is handed.
 */
public class FlagSet {
    public byte first;
    public byte second;

    public int merge(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public int pack(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public void set(byte a, byte b) {
        first = a;
        second = b;
    }

    public int swap(byte a, byte b) {
        return (b & 0xFF) << 8 | (a & 0xFF);
    }
}
