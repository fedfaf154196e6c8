package unnamed;

import android.graphics.Typeface;

/**
 * Posted to hand a loaded typeface to its callback on the handler's thread.
 */
public class SuccessRunnable implements Runnable {
    public final FontLoadCallback callback;
    public final Typeface typeface;

    public SuccessRunnable(FontLoadCallback callback, Typeface typeface) {
        this.callback = callback;
        this.typeface = typeface;
    }

    @Override
    public void run() {
        callback.onLoaded(typeface);
    }
}
