package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class KeyedByteMixer {
    public int calls;
    public Object[] last;

    public void blend(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void close(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void finish() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void mix() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void mix(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void report(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportFlags(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
