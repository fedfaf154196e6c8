package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ByteFailureHandler {
    public int calls;
    public Object[] last;

    public void check(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void clearState() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void handle() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void handle(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void handleFailure(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void mix(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void report() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportPair(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void transform(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
