package unnamed;

/**
 * Checks whether two bytes match.
 */
public class PanelGuard {
    public boolean check(byte a, byte b) {
        return a == b;
    }
}
