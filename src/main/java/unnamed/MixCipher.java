package unnamed;

/**
 * Scrambles pairs of bytes.
 */
public class MixCipher {
    public byte scramble(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
