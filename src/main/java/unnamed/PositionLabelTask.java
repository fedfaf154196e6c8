package unnamed;

import android.graphics.Bitmap;

/**
 * Hands a rendered sprite to the holder that shows it; runs on the UI thread.
 */
public class PositionLabelTask implements Runnable {
    public final SpriteRenderTask task;
    public final Bitmap bitmap;

    public PositionLabelTask(SpriteRenderTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        task.holder.setBitmap(bitmap);
    }
}
