package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ByteCipherTransform {
    public int calls;
    public Object[] last;

    public void apply(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void guard() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void invert(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reject(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void release() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void swap(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void transform(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
