package unnamed;

/**
 * Packs pairs of bytes.
 */
public class PixelPacker {
    public int pack(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
