package unnamed;

public class BufferPool {

    public KeyBuffers[] buffers;
    public int count;

    /**
     * The source is not kept; buffers stays null and count zero.
     */
    public BufferPool(BufferSource source) {
    }

}
