package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BlockCipherEngine {
    public int calls;
    public Object[] last;

    public void blend(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void check(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void convert(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void fill(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void log(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void mix(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void pad(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reject(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void report(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportPair(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportState(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void setParams(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
