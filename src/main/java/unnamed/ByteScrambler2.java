package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ByteScrambler2 {
    public int calls;
    public Object[] last;

    public void abort() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void clear() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void clearState() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void encrypt(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void report(byte p0, byte p1) {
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

    public void run(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void scramble(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void verify(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
