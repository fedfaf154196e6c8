package unnamed;

/**
 * Zeroes its state when told to clear.
 */
public class TrapCleaner {
    public int state;

    public void clear() {
        state = 0;
    }
}
