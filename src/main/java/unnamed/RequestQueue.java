package unnamed;

/**
 * Notes that it was told to cancel.
 */
public class RequestQueue {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
