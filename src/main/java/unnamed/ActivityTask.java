package unnamed;

/**
 * Runs a follow-up hit (HitEventRunnable) once its delay on the activity's handler is over;
 * nothing runs once the activity is finishing.
 */
public class ActivityTask implements Runnable {
    public final ActivityHelper activity;
    public final HitEventRunnable event;

    public ActivityTask(ActivityHelper activity, HitEventRunnable event) {
        this.activity = activity;
        this.event = event;
    }

    @Override
    public void run() {
        if (this.activity != null && this.activity.isFinishing()) return;
        this.event.run();
    }
}
