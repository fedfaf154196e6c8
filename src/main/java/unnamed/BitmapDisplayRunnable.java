package unnamed;

import android.graphics.Bitmap;

/**
 * Shows a loaded bitmap in the task's view on the UI thread (the placeholder when none came),
 * then runs the task's callback.
 */
public class BitmapDisplayRunnable implements Runnable {
    public final BitmapLoadTask task;
    public final Bitmap bitmap;

    public BitmapDisplayRunnable(BitmapLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        if (task.view != null) {
            if (bitmap != null) {
                task.view.setImageBitmap(bitmap);
            } else {
                task.view.setImageDrawable(task.placeholder);
            }
        }
        if (task.callback != null) task.callback.run();
    }
}
