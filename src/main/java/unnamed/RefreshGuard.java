package unnamed;

/**
 * Notes that it was told to report error.
 */
public class RefreshGuard {
    public boolean errorReported;

    public void reportError() {
        errorReported = true;
    }
}
