package unnamed;

/**
 * Zeroes its state when told to clean.
 */
public class TableCleaner {
    public int state;

    public void clean() {
        state = 0;
    }
}
