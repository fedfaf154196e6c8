package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle callbacks the guard branches call: each call keeps the activity and the name of the step it reported.
 */
public class ActivityHook implements Application.ActivityLifecycleCallbacks {
    public Activity activity;
    public String step;

    @Override
    public void onActivityPaused(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPaused";
    }

    @Override
    public void onActivityPrePaused(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPrePaused";
    }

    @Override
    public void onActivityPostCreated(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivityPostCreated";
    }

    @Override
    public void onActivityPreDestroyed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPreDestroyed";
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityDestroyed";
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivitySaveInstanceState";
    }

    @Override
    public void onActivityPreStopped(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPreStopped";
    }

    @Override
    public void onActivityStarted(Activity activity) {
        this.activity = activity;
        this.step = "onActivityStarted";
    }

    @Override
    public void onActivityStopped(Activity activity) {
        this.activity = activity;
        this.step = "onActivityStopped";
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        this.activity = activity;
        this.step = "onActivityCreated";
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPostStarted";
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityPostResumed";
    }

    @Override
    public void onActivityResumed(Activity activity) {
        this.activity = activity;
        this.step = "onActivityResumed";
    }
}
