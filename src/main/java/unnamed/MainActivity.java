package unnamed;

/**
 * The activity under another name: ActivityHelper.
 */
public class MainActivity extends ActivityHelper {

    /** Starts the activity afresh. */
    public void reload() {
        recreate();
    }
}
