/*
 * Runnable that loads a bitmap for a path through the shared image loader and posts an
 * ImageBitmapTask holding this task and the bitmap to GameContext.ui.
 */
package unnamed;

import android.graphics.Bitmap;

public class BitmapLoadTask5 implements java.lang.Runnable {
    public final NullHotspotReporter owner;
    public final String path;

    public BitmapLoadTask5(NullHotspotReporter nullHotspotReporter, String str) {
        this.owner = nullHotspotReporter;
        this.path = str;
    }

    @Override // java.lang.Runnable
    public void run() {
        try {
            // A missing resource ends the run with nothing posted.
            Bitmap bitmap = GameContext.imageLoader.loadBitmap(this.path);
            GameContext.ui.post(new ImageBitmapTask(this, bitmap));
        } catch (ResourceNotFoundException unused) {
        }
    }
}
