package unnamed;

/**
 * Notes that it was told to refresh, refresh data or refresh view.
 */
public class InfoPanel {
    public boolean refreshed;

    public void refresh() {
        refreshed = true;
    }

    public void refreshData() {
        refreshed = true;
    }

    public void refreshView() {
        refreshed = true;
    }
}
