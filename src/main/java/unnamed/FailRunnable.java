package unnamed;

/**
 * Posted to tell a font callback, on the handler's thread, that loading failed and why.
 */
public class FailRunnable implements Runnable {
    public final FontLoadCallback callback;
    public final int reason;

    public FailRunnable(FontLoadCallback callback, int reason) {
        this.callback = callback;
        this.reason = reason;
    }

    @Override
    public void run() {
        callback.onFailed(reason);
    }
}
