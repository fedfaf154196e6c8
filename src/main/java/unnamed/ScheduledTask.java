package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ScheduledTask implements Runnable {
    public int calls;
    public Object[] last;

    @Override
    public void run() {
        this.calls++;
    }

    public ScheduledTask(ActivityHelper p0, CountdownRunnable p1) {
        this.last = new Object[]{p0, p1};
    }

    public ScheduledTask() {
    }
}
