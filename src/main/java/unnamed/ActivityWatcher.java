package unnamed;

import android.app.Activity;

/**
 * Remembers the activity each callback is given.
 */
public class ActivityWatcher {
    public Activity stoppedActivity;

    public void onActivityStopped(Activity activity) {
        this.stoppedActivity = activity;
    }
}
