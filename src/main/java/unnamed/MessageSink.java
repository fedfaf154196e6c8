package unnamed;

/**
 * Notes that it was told to flush all.
 */
public class MessageSink {
    public boolean flushed;

    public void flushAll() {
        flushed = true;
    }
}
