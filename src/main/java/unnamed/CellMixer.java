package unnamed;

/**
 * Mixes and packs pairs of bytes.
 */
public class CellMixer {
    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public int pack(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
