package unnamed;

/**
 * Zeroes its state when told to clear or told to reset.
 */
public class BufferState {
    public int state;

    public void clear() {
        state = 0;
    }

    public void reset() {
        state = 0;
    }
}
