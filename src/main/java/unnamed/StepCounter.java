package unnamed;

/**
 * Zeroes its state when told to reset.
 */
public class StepCounter {
    public int count;

    public void reset() {
        count = 0;
    }
}
