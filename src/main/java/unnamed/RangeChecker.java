package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class RangeChecker {
    public int calls;
    public Object[] last;

    public void check(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void check(int p0, int p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
