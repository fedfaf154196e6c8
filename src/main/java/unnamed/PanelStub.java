package unnamed;

/**
 * Zeroes its state when told to clear all.
 */
public class PanelStub {
    public int state;

    public void clearAll() {
        state = 0;
    }
}
