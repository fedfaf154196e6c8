package unnamed;

import java.nio.ByteBuffer;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BufferedRecord {
    public int calls;
    public Object[] last;

    public BufferedRecord(ByteBuffer p0) {
        this.last = new Object[]{p0};
    }

    public BufferedRecord() {
    }
}
