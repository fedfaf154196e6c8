package unnamed;

/**
 * Zeroes its state when told to clear.
 */
public class CounterReset {
    public int state;

    public void clear() {
        state = 0;
    }
}
