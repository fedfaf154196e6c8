package unnamed;

/**
 * The item list shown while an item is chosen for a hotkey or a use; it belongs to the activity.
 */
public class ItemPanel {
    public final ActivityHelper activity;

    public ItemPanel(ActivityHelper activity) {
        this.activity = activity;
    }
}
