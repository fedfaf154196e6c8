package unnamed;

/**
 * Checks whether two bytes match.
 */
public class SecondPassCheck {
    public boolean verify(byte a, byte b) {
        return a == b;
    }
}
