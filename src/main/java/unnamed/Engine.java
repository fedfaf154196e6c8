package unnamed;

/**
 * Runs the work of the resource hub: loads in the background executor and hands results to the
 * UI thread. catalog is the hub whose tables (skills, strings, icons) the windows read.
 */
public class Engine {
    public CoordinateSender catalog;

    public Engine(CoordinateSender catalog) {
        this.catalog = catalog;
    }

    /** Runs a load in the background executor. */
    public void enqueue(Runnable task) {
        SerialExecutor executor = AppContext.executor;
        if (executor != null) {
            executor.execute(task);
        } else {
            task.run();
        }
    }

    /** Runs a result on the UI thread. */
    public void post(Runnable task) {
        ActivityHelper activity = AppContext.activity;
        if (activity != null) {
            activity.runOnUiThread(task);
        } else {
            task.run();
        }
    }
}
