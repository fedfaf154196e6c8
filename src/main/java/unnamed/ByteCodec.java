package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ByteCodec {
    public int calls;
    public Object[] last;

    public void combine(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void encode(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void mix(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void write(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
