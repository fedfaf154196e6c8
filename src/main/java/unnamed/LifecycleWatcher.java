package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Remembers the activity each callback is given.
 */
public class LifecycleWatcher {
    public Activity savedActivity;
    public Bundle outState;
    public Activity stoppedActivity;

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.savedActivity = activity;
        this.outState = outState;
    }

    public void onActivityStopped(Activity activity) {
        this.stoppedActivity = activity;
    }
}
