package unnamed;

/**
 * Zeroes its state when told to wipe.
 */
public class LabelCache {
    public int state;

    public void wipe() {
        state = 0;
    }
}
