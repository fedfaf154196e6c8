package unnamed;

/**
 * Checks whether two bytes match.
 */
public class SoundGuard {
    public boolean check(byte a, byte b) {
        return a == b;
    }
}
