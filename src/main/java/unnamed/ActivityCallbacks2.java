package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks the guard branches call: each call keeps the activity and the name of the step it reported.
 */
public class ActivityCallbacks2 implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public String step;

    @Override
    public void onActivityStarted(Activity activity) {
        this.activity = activity;
        this.step = "onActivityStarted";
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivitySaveInstanceState";
    }

    @Override
    public void onActivityPaused(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPaused";
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityDestroyed";
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityResumed";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivityCreated";
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.activity = activity;
        this.step = "onActivityStopped";
    }
}
