package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BitmapStub {
    public int calls;
    public Object[] last;

    public void close() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void dispose() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void load() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void recycle() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void refresh() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reportNull() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void wipe() {
        this.calls++;
        this.last = new Object[]{};
    }
}
