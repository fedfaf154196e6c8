package unnamed;

import java.nio.ByteBuffer;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class EntryHeader {
    public int calls;
    public Object[] last;

    public EntryHeader(BlockHeader4 p0, ByteBuffer p1) {
        this.last = new Object[]{p0, p1};
    }

    public EntryHeader() {
    }
}
