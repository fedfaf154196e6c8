package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class PixelRecordReader implements ChunkReader {
    public int calls;
    public Object[] last;

    public void release() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }
}
