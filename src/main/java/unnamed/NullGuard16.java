package unnamed;

import android.app.Activity;
import android.os.Bundle;

/**
 * Keeps the last activity saved or stopped and the state it saved.
 */
public class NullGuard16 {
    public Activity lastActivity;
    public Bundle savedState;
    public boolean stopped;

    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        lastActivity = activity;
        savedState = outState;
    }

    public void onActivityStopped(Activity activity) {
        lastActivity = activity;
        stopped = true;
    }
}
