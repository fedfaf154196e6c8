package unnamed;

/**
 * Notes that it was told to refresh.
 */
public class SidePanel {
    public boolean refreshed;

    public void refresh() {
        refreshed = true;
    }
}
