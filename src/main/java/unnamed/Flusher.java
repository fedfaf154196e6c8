package unnamed;

/**
 * Notes that it was told to flush.
 */
public class Flusher {
    public boolean flushed;

    public void flush() {
        flushed = true;
    }
}
