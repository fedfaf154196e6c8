package unnamed;

/**
 * Blends pairs of bytes.
 */
public class ValueBlender {
    public byte blend(byte a, byte b) {
        return (byte) (((a & 0xFF) + (b & 0xFF)) / 2);
    }
}
