/*
 * Loads a status icon: it reads the image bytes from the asset source and decodes them, then
 * copies the pixels into an ARGB_8888 bitmap. The bitmap is posted to the activity inside a
 * StatusIconUpdater, which also holds this loader and its image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class StatusIconLoader implements Runnable
{
	public final String path;
	public final String name;
	public final ImageView imageView;

	public StatusIconLoader(HotkeyBar hotkeyLayout0, String path, String name, ImageView view)
	{
		super();
		this.path = path;
		this.name = name;
		this.imageView = view;
	}

	@Override
	public void run()
	{
		AssetSource assetSource = AppContext.resources.assetSource;
		if(assetSource == null)
		{
			new VendingScreen().showFallback(-1, false);
		}
		else
		{
			byte[] data = assetSource.readBytes(this.path);
			DecodedImage image = ImageDecoder.decode(this.name, data);
			// Only 32 bits per pixel are accepted, because the pixel array is copied straight into
			// an ARGB_8888 bitmap; any other depth is logged and ends the run by throwing.
			if(image.bitsPerPixel != 32)
			{
				DebugLog2.warn("Only 32bpp images supported for status icons");
				throw null;
			}
			Bitmap bitmap = Bitmap.createBitmap(image.width, image.height, Bitmap.Config.ARGB_8888);
			if(bitmap == null)
			{
				new MapActorView().onStop();
				return;
			}
			bitmap.setPixels(image.pixels, 0, image.width, 0, 0, image.width, image.height);
			ActivityHelper activity = AppContext.activity;
			StatusIconUpdater updater = new StatusIconUpdater(this, bitmap);
			if(activity == null)
			{
				new PostFallback().apply(-1);
				return;
			}
			activity.post(updater);
		}
	}
}
