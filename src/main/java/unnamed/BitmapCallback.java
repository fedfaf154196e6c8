package unnamed;

import android.graphics.Bitmap;

/**
 * On the UI thread: gives a skill row the icon its BitmapLoadTask2 loaded and shows it.
 */
public class BitmapCallback implements Runnable {
    public final BitmapLoadTask2 task;
    public final Bitmap bitmap;

    public BitmapCallback(BitmapLoadTask2 task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        Host host = this.task.host;
        host.bitmap = this.bitmap;
        if (host.icon != null) {
            host.icon.setImageBitmap(this.bitmap);
        }
    }
}
