package unnamed;

/**
 * The activity under another name: ActivityHelper.
 */
public class StatusScreen extends ActivityHelper {

    /** Starts the activity afresh, which redraws its screen. */
    public void refreshScreen() {
        recreate();
    }
}
