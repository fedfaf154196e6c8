package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class FlagHolder {
    public int calls;
    public Object[] last;

    public void reportMissing(int p0, int p1, boolean p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void setFlag(boolean p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
