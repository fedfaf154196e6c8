package unnamed;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * The background executor: tasks run one after another, in the order they were handed in, on a
 * single worker thread that a PollingRunnable keeps polling.
 */
public class SerialExecutor implements GameExecutor {
    public final LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();
    public final Thread thread;

    public SerialExecutor() {
        this.thread = new Thread(new PollingRunnable(this), "SerialExecutor");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    @Override
    public void execute(Runnable task) {
        this.queue.add(task);
    }

    /** Hands the task in, as execute does. */
    public void post(Runnable task) {
        execute(task);
    }

    /** Waits for the next task and runs it on the calling thread. */
    public void poll() throws InterruptedException {
        Runnable task = this.queue.take();
        task.run();
    }
}
