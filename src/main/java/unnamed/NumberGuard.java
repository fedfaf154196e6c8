package unnamed;

/**
 * Mixes pairs of bytes and zeroes its state when told to reset.
 */
public class NumberGuard {
    public int state;

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public void reset() {
        state = 0;
    }
}
