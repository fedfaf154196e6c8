package unnamed;

/**
 * Notes that it was told to notify missing.
 */
public class ReleaseQueueFallback {
    public boolean missing;

    public void notifyMissing() {
        missing = true;
    }
}
