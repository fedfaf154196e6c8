package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class FieldReporter {
    public int calls;
    public Object[] last;

    public void configure(int p0, int p1, int p2, int p3, int p4, int p5) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2, p3, p4, p5};
    }

    public void onError() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reload() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reportNull() {
        this.calls++;
        this.last = new Object[]{};
    }
}
