package unnamed;

/**
 * Notes that it was told to cancel.
 */
public class DispatchStub {
    public boolean cancelled;

    public void cancel() {
        cancelled = true;
    }
}
