package unnamed;

/**
 * Runs on the UI thread once a cache has been built: takes down the progress shown while caching.
 */
public class CacheCallbackTask implements Runnable {
    public final CallbackRunner runner;

    public CacheCallbackTask(CallbackRunner runner) {
        this.runner = runner;
    }

    @Override
    public void run() {
        HotkeyBar hb = App.ui.hotkeyBar;
        if (hb != null) hb.hideDesc();
    }
}
