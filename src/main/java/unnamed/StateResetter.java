package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class StateResetter {
    public int calls;
    public Object[] last;

    public void clear() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }
}
