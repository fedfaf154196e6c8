package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class TransformCodec {
    public int calls;
    public Object[] last;

    public void close(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void decode(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void encode(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void fail() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void init() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void init(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void mix(byte p0, byte p1) {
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

    public void transform() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void transform(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
