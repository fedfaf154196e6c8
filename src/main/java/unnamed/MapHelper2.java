package unnamed;

/**
 * Zeroes its state when told to reset.
 */
public class MapHelper2 {
    public int state;

    public void reset() {
        state = 0;
    }
}
