package unnamed;

/**
 * Zeroes its state when told to restart.
 */
public class NullGuard20 {
    public int state;

    public void restart() {
        state = 0;
    }
}
