package unnamed;

/**
 * Blends and rotates pairs of bytes.
 */
public class PhotoPacket {
    public byte blend(byte a, byte b) {
        return (byte) (((a & 0xFF) + (b & 0xFF)) / 2);
    }

    public byte rotate(byte a, byte b) {
        return (byte) ((a & 0xFF) << (b & 7) | (a & 0xFF) >>> (8 - (b & 7)));
    }
}
