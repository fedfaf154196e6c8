package unnamed;

import android.graphics.Bitmap;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class BitmapCallback implements Runnable {
    public int calls;
    public Object[] last;

    @Override
    public void run() {
        this.calls++;
    }

    public BitmapCallback(BitmapLoadTask2 p0, Bitmap p1) {
        this.last = new Object[]{p0, p1};
    }

    public BitmapCallback() {
    }
}
