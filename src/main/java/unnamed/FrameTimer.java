package unnamed;

/**
 * Zeroes its state when told to reset.
 */
public class FrameTimer {
    public int state;

    public void reset() {
        state = 0;
    }
}
