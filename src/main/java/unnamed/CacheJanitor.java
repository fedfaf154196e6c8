package unnamed;

/**
 * Zeroes its state when told to sweep.
 */
public class CacheJanitor {
    public int state;

    public void sweep() {
        state = 0;
    }
}
