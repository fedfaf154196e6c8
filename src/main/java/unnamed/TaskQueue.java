package unnamed;

import java.util.ArrayList;

/**
 * Tasks posted from the network thread to run on the activity's thread, in the order posted.
 * flush runs what is still waiting at once.
 */
public class TaskQueue {
    public static final ArrayList<Runnable> pending = new ArrayList<Runnable>();

    public static void post(Runnable task) {
        synchronized (pending) {
            pending.add(task);
        }
        ActivityHelper activity = AppContext.activity;
        if (activity != null) {
            activity.post(new TaskQueue()::flush);
        }
    }

    public void flush() {
        ArrayList<Runnable> tasks;
        synchronized (pending) {
            tasks = new ArrayList<Runnable>(pending);
            pending.clear();
        }
        for (Runnable task : tasks) {
            task.run();
        }
    }
}
