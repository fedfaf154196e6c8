package unnamed;

/**
 * Mixes pairs of bytes.
 */
public class PairShuffler {
    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
