package unnamed;

import android.app.Activity;

/**
 * Remembers the activity each callback is given.
 */
public class ResumeTracker {
    public Activity resumedActivity;

    public void onActivityResumed(Activity activity) {
        this.resumedActivity = activity;
    }
}
