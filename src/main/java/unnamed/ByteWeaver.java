package unnamed;

/**
 * Combines, mixes and weaves pairs of bytes.
 */
public class ByteWeaver {
    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public int weave(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }
}
