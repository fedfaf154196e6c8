package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ByteSwapper {
    public int calls;
    public Object[] last;

    public void reportMissing(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void swap(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void swap(byte[] p0, byte[] p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }
}
