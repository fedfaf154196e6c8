package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Remembers the activity each callback is given.
 */
public class StateCallbacks {
    public Activity savedActivity;
    public Bundle outState;

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        this.savedActivity = activity;
        this.outState = outState;
    }
}
