package unnamed;

/**
 * Zeroes its state when told to reset.
 */
public class TickCounter {
    public int count;

    public void reset() {
        count = 0;
    }
}
