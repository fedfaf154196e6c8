package unnamed;

/**
 * Holds its minimum height.
 */
public class PanelView {
    public int minimumHeight;

    public int getMinimumHeight() {
        return minimumHeight;
    }
}
