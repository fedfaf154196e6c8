package unnamed;

/**
 * Compares two ints.
 */
public class PairCheck {
    public int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
