package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Remembers the activity each callback is given.
 */
public class ActivityTracker {
    public Activity pausedActivity;
    public Activity destroyedActivity;
    public Activity savedActivity;
    public Bundle outState;

    public void onActivityPaused(Activity activity) {
        this.pausedActivity = activity;
    }

    public void onActivityPreDestroyed(Activity activity) {
        this.destroyedActivity = activity;
    }

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.savedActivity = activity;
        this.outState = outState;
    }
}
