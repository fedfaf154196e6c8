package unnamed;

/**
 * The next tick of a countdown, posted on the activity's handler; nothing runs once the activity
 * is finishing.
 */
public class ScheduledTask implements Runnable {
    public final ActivityHelper helper;
    public final CountdownRunnable next;

    public ScheduledTask(ActivityHelper helper, CountdownRunnable next) {
        this.helper = helper;
        this.next = next;
    }

    @Override
    public void run() {
        if (this.helper != null && this.helper.isFinishing()) return;
        this.next.run();
    }
}
