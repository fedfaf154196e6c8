package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class PairHandler {
    public int calls;
    public Object[] last;

    public void handle(Object p0, Object p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
