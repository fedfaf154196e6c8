package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class SinkGuard {
    public int calls;
    public Object[] last;

    public void reportNull() {
        this.calls++;
        this.last = new Object[]{};
    }
}
