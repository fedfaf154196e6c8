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

    /** The store records (0x0A43, 0x0AE4) written so far, and the last one's fields. */
    public static int records;
    public static Object[] lastRecord;

    public static void write(int p0, int p1, short p2, short p3, byte p4, String p5, String p6, String p7, byte p8, byte p9) {
        records++;
        lastRecord = new Object[]{p0, p1, p2, p3, p4, p5, p6, p7, p8, p9};
    }
}
