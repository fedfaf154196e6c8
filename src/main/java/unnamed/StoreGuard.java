package unnamed;

/**
 * Zeroes its state when told to restart.
 */
public class StoreGuard {
    public int state;

    public void restart() {
        state = 0;
    }
}
