package unnamed;

/**
 * Zeroes its state when told to reset.
 */
public class PopupFallback {
    public int state;

    public void reset() {
        state = 0;
    }
}
