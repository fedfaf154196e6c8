package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ValueBox<T> {
    public int calls;
    public Object[] last;

    public void put(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void store(Object p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
