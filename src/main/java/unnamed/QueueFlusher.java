package unnamed;

/**
 * Notes that it was told to flush.
 */
public class QueueFlusher {
    public boolean flushed;

    public void flush() {
        flushed = true;
    }
}
