/*
 * Loads a bitmap through CachedResource. Paths get a data folder prefix, and decoding reports
 * success only when Android produced a Bitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class DataBitmapLoader extends CachedResource {

	public Bitmap bitmap;

	@Override
	public String resolvePath(String path){
		return "data\\" + path;
	}

	@Override
	public boolean decode(byte[] data){
		bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);

		// BitmapFactory returns null for bytes it cannot decode, so false signals failure.
		return bitmap != null;
	}

}
