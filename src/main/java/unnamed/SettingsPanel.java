package unnamed;

/**
 * Notes that it was told to refresh view.
 */
public class SettingsPanel {
    public boolean refreshed;

    public void refreshView() {
        refreshed = true;
    }
}
