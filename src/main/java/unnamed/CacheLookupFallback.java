package unnamed;

/**
 * Notes that it was told to signal.
 */
public class CacheLookupFallback {
    public boolean signalled;

    public void signal() {
        signalled = true;
    }
}
