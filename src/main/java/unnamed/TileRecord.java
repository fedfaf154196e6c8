package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class TileRecord implements ChunkReader {
    public int calls;
    public Object[] last;

    public void stop() {
        this.calls++;
        this.last = new Object[]{};
    }
}
