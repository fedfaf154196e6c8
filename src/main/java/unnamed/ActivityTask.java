package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class ActivityTask implements Runnable {
    public int calls;
    public Object[] last;

    @Override
    public void run() {
        this.calls++;
    }

    public ActivityTask(ActivityHelper p0, HitEventRunnable p1) {
        this.last = new Object[]{p0, p1};
    }

    public ActivityTask() {
    }
}
