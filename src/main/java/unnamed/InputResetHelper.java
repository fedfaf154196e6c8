package unnamed;

/**
 * Notes that it was told to refresh.
 */
public class InputResetHelper {
    public boolean refreshed;

    public void refresh() {
        refreshed = true;
    }
}
