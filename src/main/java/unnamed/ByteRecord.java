package unnamed;

import java.nio.ByteBuffer;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ByteRecord {
    public int calls;
    public Object[] last;

    public ByteRecord(ByteBuffer p0) {
        this.last = new Object[]{p0};
    }

    public ByteRecord() {
    }
}
