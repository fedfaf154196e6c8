package unnamed;

/**
 * Notes that it was told to report.
 */
public class CacheClearFallback {
    public boolean reported;

    public void report() {
        reported = true;
    }
}
