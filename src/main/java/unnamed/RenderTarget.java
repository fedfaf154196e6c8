package unnamed;

/**
 * Notes that it was told to flush.
 */
public class RenderTarget {
    public boolean flushed;

    public void flush() {
        flushed = true;
    }
}
