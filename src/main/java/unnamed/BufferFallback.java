package unnamed;

/**
 * Notes that it was told to report.
 */
public class BufferFallback {
    public boolean reported;

    public void report() {
        reported = true;
    }
}
