package unnamed;

/**
 * A background thread that runs its task until stopped.
 */
public class Worker {
    public final Runnable task;
    public Thread thread;

    public Worker(Runnable task) {
        this.task = task;
    }

    public synchronized void start() {
        if (thread == null) {
            thread = new Thread(task);
            thread.start();
        }
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }
}
