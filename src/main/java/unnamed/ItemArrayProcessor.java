package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ItemArrayProcessor {
    public int calls;
    public Object[] last;

    public void process(VersionedRecord[] p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }
}
