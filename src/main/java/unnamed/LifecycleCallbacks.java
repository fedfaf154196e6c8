package unnamed;

import android.app.Activity;

/**
 * Logs the activity lifecycle steps it is told of.
 */
public class LifecycleCallbacks {
    public void onActivityPostStarted(Activity activity) {
        DebugLog2.log("started " + activity);
    }

    public void onActivityPreDestroyed(Activity activity) {
        DebugLog2.log("destroying " + activity);
    }
}
