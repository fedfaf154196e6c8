package unnamed;

/**
 * Mixes pairs of bytes.
 */
public class TintMixer {
    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
