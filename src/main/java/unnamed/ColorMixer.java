package unnamed;

/**
 * Blends and merges pairs of bytes.
 */
public class ColorMixer {
    public byte blend(byte a, byte b) {
        return (byte) (((a & 0xFF) + (b & 0xFF)) / 2);
    }

    public int merge(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
