package unnamed;

import java.nio.ByteBuffer;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ChunkInfo {
    public int calls;
    public Object[] last;

    public void read(ByteBuffer p0, int p1, boolean p2) {
        this.calls++;
        this.last = new Object[]{p0, p1, p2};
    }

    public void readNext(ByteBuffer p0) {
        this.calls++;
        this.last = new Object[]{p0};
    }
}
