package unnamed;

/**
 * Holds the bounds of a range.
 */
public class RangeHelper {
    public int min;
    public int max;

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
    }
}
