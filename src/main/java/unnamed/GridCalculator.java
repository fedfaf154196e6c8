package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class GridCalculator {
    public int calls;
    public Object[] last;

    public void compute(int p0, int p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
