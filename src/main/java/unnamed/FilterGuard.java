package unnamed;

/**
 * Counts the null filters it is told about.
 */
public class FilterGuard {
    public int nullCount;

    public void reportNull() {
        nullCount++;
    }
}
