package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;

/**
 * Loads the icon of a shop product from the data files off the UI thread, keeps it in the icon
 * cache under its path and shows it on the product's row.
 */
public class BitmapLoader implements Runnable {
    public final ProductViewHolder holder;
    public final String path;
    /** The cache this loader fills (the loader itself). */
    public final BitmapLoader cache = this;
    public static final HashMap<String, Bitmap> iconCache = new HashMap<String, Bitmap>();
    public HashMap<String, Bitmap> bitmaps = iconCache;

    public BitmapLoader(ProductViewHolder holder, String path) {
        this.holder = holder;
        this.path = path;
    }

    @Override
    public void run() {
        byte[] data;
        try {
            data = AppContext.sender.assetSource.readBytes(this.path);
        } catch (ResourceNotFoundException e) {
            return;
        }
        final Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return;
        }
        synchronized (this.bitmaps) {
            this.bitmaps.put(this.path, bitmap);
        }
        this.holder.bitmap = bitmap;
        AppContext.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (holder.imageView != null) {
                    holder.imageView.setImageBitmap(bitmap);
                }
            }
        });
    }
}
