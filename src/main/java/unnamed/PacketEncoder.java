package unnamed;

/**
 * Encodes pairs of bytes.
 */
public class PacketEncoder {
    public short encode(byte a, byte b) {
        return (short) ((a & 0xFF) << 8 | (b & 0xFF));
    }
}
