package unnamed;

/**
 * Counts progress in steps.
 */
public class ProgressCounter {
    public int progress;

    public void advance(int step) {
        progress += step;
    }
}
