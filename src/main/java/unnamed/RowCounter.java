package unnamed;

/**
 * Counts calls.
 */
public class RowCounter {
    public int count;

    public void count() {
        count++;
    }
}
