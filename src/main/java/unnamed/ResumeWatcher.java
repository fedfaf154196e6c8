package unnamed;

import android.app.Activity;

/**
 * Remembers the activity each callback is given.
 */
public class ResumeWatcher {
    public Activity resumedActivity;

    public void onActivityResumed(Activity activity) {
        this.resumedActivity = activity;
    }
}
