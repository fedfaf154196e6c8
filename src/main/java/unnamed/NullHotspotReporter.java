package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class NullHotspotReporter {
    public int calls;
    public Object[] last;

    public void clear() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void detach() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void stop() {
        this.calls++;
        this.last = new Object[]{};
    }
}
