package unnamed;

/**
 * A handle on a timer, cancelled when it is finalized.
 */
public class TimerHandle {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void finalize() {
        cancel();
    }
}
