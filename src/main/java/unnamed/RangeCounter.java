package unnamed;

/**
 * Counts the length of the ranges it is moved over.
 */
public class RangeCounter {
    public int count;

    public void advance(int from, int to) {
        count += to - from;
    }

    public void reset() {
        count = 0;
    }
}
