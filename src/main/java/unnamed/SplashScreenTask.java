package unnamed;

/**
 * Shows the start screen again once the data cache has been flushed; runs on the UI thread.
 */
public class SplashScreenTask implements Runnable {
    public final RunnableTask task;

    public SplashScreenTask(RunnableTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        AppContext.activity.hotkeyBar.startScreen.initViews();
    }
}
