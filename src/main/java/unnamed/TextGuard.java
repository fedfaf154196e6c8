package unnamed;

/**
 * Notes that it was told to refresh.
 */
public class TextGuard {
    public boolean refreshed;

    public void refresh() {
        refreshed = true;
    }
}
