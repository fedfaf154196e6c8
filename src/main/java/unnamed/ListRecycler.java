package unnamed;

/**
 * Zeroes its state when told to reset.
 */
public class ListRecycler {
    public int state;

    public void reset() {
        state = 0;
    }
}
