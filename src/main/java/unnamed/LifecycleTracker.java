package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Tracks the activity lifecycle: each callback keeps the activity and the name of the step it reported.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public String step;

    @Override
    public void onActivityStopped(Activity activity) {
        this.activity = activity;
        this.step = "onActivityStopped";
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPreDestroyed";
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivitySaveInstanceState";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivityCreated";
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityResumed";
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityDestroyed";
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.activity = activity;
        this.step = "onActivityStarted";
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPaused";
    }
}
