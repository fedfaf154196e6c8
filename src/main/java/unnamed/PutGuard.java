package unnamed;

/**
 * Counts puts that found no map to write to.
 */
public class PutGuard {
    public int nullCount;

    public void reportNull() {
        nullCount++;
    }
}
