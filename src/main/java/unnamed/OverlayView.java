package unnamed;

/**
 * Notes that it was told to refresh or show.
 */
public class OverlayView {
    public boolean refreshed;
    public boolean shown;

    public void refresh() {
        refreshed = true;
    }

    public void show() {
        shown = true;
    }
}
