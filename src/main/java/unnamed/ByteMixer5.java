package unnamed;

/**
 * Checks whether two bytes match.
 */
public class ByteMixer5 {
    public boolean check(byte a, byte b) {
        return a == b;
    }
}
