package unnamed;

import android.app.Activity;

/**
 * Runs a task for an activity, unless the activity is finishing by the time the task comes up.
 */
public class ActivityRunnable implements Runnable {
    public final Activity activity;
    public final Runnable task;

    public ActivityRunnable(Activity activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) {
            return;
        }
        task.run();
    }
}
