package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a loaded NPC illustration on the UI thread, unless another image was asked for meanwhile.
 */
public class ImageBitmapTask implements Runnable {
    public final BitmapLoadTask5 task;
    public final Bitmap bitmap;

    public ImageBitmapTask(BitmapLoadTask5 task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        NullHotspotReporter panel = task.owner;
        ImageView view = panel.view;
        if (view == null || panel.key == null || !task.path.contains(panel.key)) return;
        view.setImageBitmap(bitmap);
    }
}
