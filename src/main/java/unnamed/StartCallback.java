package unnamed;

/**
 * Runs once the world made by InitTask is published: marks the start done in the task's flags
 * and wakes whoever waits on them.
 */
public class StartCallback implements Runnable {
    public final InitTask task;

    public StartCallback(InitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        boolean[] flags = task.flags;
        synchronized (flags) {
            flags[0] = true;
            flags.notifyAll();
        }
    }
}
