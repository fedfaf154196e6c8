package unnamed;

/**
 * Zeroes its state when told to clean.
 */
public class StateCleaner {
    public int state;

    public void clean() {
        state = 0;
    }
}
