/*
 * Base for font-load listeners: subclasses implement onLoaded and onFailed, and the final notify
 * methods wrap each outcome in a Runnable posted to a Handler, so the callback runs on that
 * handler's thread.
 */
package unnamed;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;

public abstract class FontLoadCallback {

    public abstract void onLoaded(Typeface v);

    public abstract void onFailed(int reason);

    public final void notifyFailed(int i, Handler h) {
        Handler h2 = orMain(h);
        Runnable r = new FailRunnable(this, i);
        if (h2 == null) {
            KeyTable kt = new KeyTable();
            kt.substitute();
            return;
        }
        h2.post(r);
    }

    public final void notifySuccess(Typeface v, Handler h) {
        Handler h2 = orMain(h);
        Runnable r = new SuccessRunnable(this, v);
        if (h2 == null) {
            AlphaHandler ah = new AlphaHandler();
            ah.getMinimumWidth();
            return;
        }
        h2.post(r);
    }

    /**
     * A null handler falls back to a new Handler on the main looper, so callbacks then run on the
     * main thread.
     */
    public static Handler orMain(Handler h) {
        if (h == null) {
            return new Handler(Looper.getMainLooper());
        }
        return h;
    }
}
