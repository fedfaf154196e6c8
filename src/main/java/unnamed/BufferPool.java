package unnamed;

public class BufferPool {

    public KeyBuffers[] buffers;
    public int count;

    /**
     * The source is not kept; buffers stays null and count zero.
     */
    public BufferPool(BufferSource source) {
    }

    // Only the decoy branches call these: an empty pool, a count taken from two bytes, and a
    // release that drops the buffers.
    public BufferPool() {
    }

    public void update(byte a, byte b) {
        this.count = (a & 0xFF) << 8 | (b & 0xFF);
    }

    public void release() {
        this.buffers = null;
        this.count = 0;
    }

}
