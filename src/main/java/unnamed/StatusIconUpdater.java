package unnamed;

import android.graphics.Bitmap;

/**
 * Puts a loaded status icon into its image view; runs on the UI thread.
 */
public class StatusIconUpdater implements Runnable {
    public final StatusIconLoader loader;
    public final Bitmap bitmap;

    public StatusIconUpdater(StatusIconLoader loader, Bitmap bitmap) {
        this.loader = loader;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        loader.imageView.setImageBitmap(bitmap);
    }
}
