package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BitmapDisplayRunnable {
    public int calls;
    public Object[] last;

    public BitmapDisplayRunnable(BitmapLoadTask p0, Bitmap p1) {
        this.last = new Object[]{p0, p1};
    }

    public BitmapDisplayRunnable() {
    }
}
