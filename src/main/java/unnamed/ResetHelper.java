package unnamed;

/**
 * Holds a state that reset() clears and refresh() bumps.
 */
public class ResetHelper {
    public int state;

    public void reset() {
        state = 0;
    }

    public void refresh() {
        state++;
    }
}
