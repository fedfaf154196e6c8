package unnamed;

/**
 * Notes that it was told to cancel or run.
 */
public class PendingTask {
    public boolean cancelled;
    public boolean ran;

    public void cancel() {
        cancelled = true;
    }

    public void run() {
        ran = true;
    }
}
