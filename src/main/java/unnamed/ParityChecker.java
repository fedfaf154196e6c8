package unnamed;

/**
 * Checks that two bytes together have an even number of bits set.
 */
public class ParityChecker {
    public boolean check(byte a, byte b) {
        return Integer.bitCount((a ^ b) & 0xFF) % 2 == 0;
    }
}
