package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class RecordWriter {
    public int calls;
    public Object[] last;

    public void reportBytes(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportFlags(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void write(int p0, int p1, short p2, short p3, byte p4, String p5, String p6, String p7, byte p8, byte p9) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9};
    }
}
