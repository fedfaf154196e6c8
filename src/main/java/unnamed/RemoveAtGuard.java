package unnamed;

/**
 * Counts removals that found no map to remove from.
 */
public class RemoveAtGuard {
    public int nullCount;

    public void reportNull() {
        nullCount++;
    }
}
