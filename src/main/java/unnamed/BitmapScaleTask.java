/*
 * When run, decodes the given texture through the shared coordinate sender, scales it to the
 * holder slot's size and shows the result in that slot's image view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;

public class BitmapScaleTask implements Runnable {
	public final ImageHolder holder;
	public final EffectTexture texture;

	public BitmapScaleTask(ImageHolder imageholder, EffectTexture id) {
		this.holder = imageholder;
		this.texture = id;
	}

	@Override
	public void run() {
		ImageView imageview = holder.slot.imageView;
		Bitmap bitmap = AppContext.coordinateSender.decode(texture);
		Point point = holder.slot.size;
		// Passing false scales without bilinear filtering.
		Bitmap bitmap1 = Bitmap.createScaledBitmap(bitmap, point.x, point.y, false);
		imageview.setImageBitmap(bitmap1);
	}
}
