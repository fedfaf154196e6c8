package unnamed;

/**
 * Holds a counter that moves on by a step.
 */
public class CounterHolder {
    public int count;

    public void advance(int step) {
        count += step;
    }
}
