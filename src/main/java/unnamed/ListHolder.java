package unnamed;

/**
 * Holds the adapter the game screen sets for its list when the screen is built.
 */
public class ListHolder {
    public ListViewFallback adapter;
}
