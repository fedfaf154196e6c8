package unnamed;

/**
 * Mixes pairs of bytes.
 */
public class ShadeMixer {
    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
