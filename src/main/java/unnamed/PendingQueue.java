package unnamed;

/**
 * Notes that it was told to flush.
 */
public class PendingQueue {
    public boolean flushed;

    public void flush() {
        flushed = true;
    }
}
