/*
 * Loads a bitmap for the stored path on whatever thread runs this task, then posts a
 * BitmapDisplayRunnable through AppContext.activity to show it. A ResourceNotFoundException ends
 * the task quietly with nothing posted.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public class BitmapLoadTask implements Runnable {
	
	public final String path;
	public final ImageView view;
	public final Drawable placeholder;

	public final Runnable callback;
	
	public BitmapLoadTask(HotkeyBar hotkeyBar, String path, ImageView view, Drawable placeholder, Runnable callback) {
		this.path = path;
		this.view = view;
		this.placeholder = placeholder;
		this.callback = callback;
	}
	
	@Override
	public void run() {
		try {
			final Bitmap bitmap = AppContext.loader.load(path, 1);
			// The display runnable gets this task, so it can read view, placeholder and callback
			// from the final fields set in the constructor.
			AppContext.activity.post(new BitmapDisplayRunnable(this, bitmap));
		} catch (ResourceNotFoundException loadError) {
		}
	}
}
