package unnamed;

/**
 * Notes that it was told to refresh data.
 */
public class ExtraPanel {
    public boolean refreshed;

    public void refreshData() {
        refreshed = true;
    }
}
