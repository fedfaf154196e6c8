package unnamed;

/**
 * Posted with a delay on the activity's handler: hands the callback on to the UI thread.
 */
public class HandlerTask implements Runnable {
    public final ActivityHelper helper;
    public final PlaybackCallback callback;

    public HandlerTask(ActivityHelper helper, PlaybackCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }

    @Override
    public void run() {
        this.helper.runOnUi(this.callback);
    }
}
