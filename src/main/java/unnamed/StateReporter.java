package unnamed;

/**
 * Shuffles pairs of bytes.
 */
public class StateReporter {
    public byte shuffle(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
