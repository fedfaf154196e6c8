package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class StatusReporter {
    public int calls;
    public Object[] last;

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void report(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void report(int p0, int p1, boolean p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void report(int p0, int p1, int p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void resetAll() {
        this.calls++;
        this.last = new Object[]{};
    }
}
