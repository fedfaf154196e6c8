package unnamed;

/**
 * Swaps pairs of bytes and notes that it was told to release.
 */
public class QueueBuffer {
    public boolean released;

    public void release() {
        released = true;
    }

    public int swap(byte a, byte b) {
        return (b & 0xFF) << 8 | (a & 0xFF);
    }
}
