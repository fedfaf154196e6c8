package unnamed;

/**
 * Runs a delayed task only while the activity that posted it is still alive, so nothing acts on a
 * finished screen.
 */
public class GuardedRunnable implements Runnable {
    public final ActivityHelper activity;
    public final Runnable task;

    public GuardedRunnable(ActivityHelper activity, Runnable task) {
        this.activity = activity;
        this.task = task;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        task.run();
    }
}
