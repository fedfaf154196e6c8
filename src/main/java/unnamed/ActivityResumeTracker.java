package unnamed;

import android.app.Activity;

/**
 * Remembers the activity each callback is given.
 */
public class ActivityResumeTracker {
    public Activity resumedActivity;

    public void onActivityPostResumed(Activity activity) {
        this.resumedActivity = activity;
    }
}
