/*
 * Delivers a loaded bitmap to the holder that requested it and records it in the activity's bitmap
 * cache. run stores the bitmap on the holder, shows it in the holder's ImageView when one is
 * attached, then puts it in the cache under the request's key.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.ComponentActivity;

import java.util.HashMap;

public class BitmapSetter implements Runnable {

    public final ImageRequest request;
    public final Bitmap bitmap;

    public BitmapSetter(ImageRequest imageRequest, Bitmap bitmap) {
        this.request = imageRequest;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        ProductViewHolder holder = this.request.holder;
        Bitmap bitmap2 = this.bitmap;
        // The holder keeps the bitmap even when no ImageView is attached.
        holder.bitmap = bitmap2;
        ImageView imageView = holder.imageView;
        if (imageView != null) {
            if (imageView == null) {
                Bundle bundle = new Bundle();
                new ComponentActivity().onSaveInstanceState(bundle);
                return;
            }
            imageView.setImageBitmap(bitmap2);
        }
        HashMap<String, Bitmap> map = GameContext.activity.cache.bitmapCache;
        String str = this.request.key;
        Bitmap bitmap3 = this.bitmap;

        if (map == null) {
            new PartyListAdapter().getItem(-5);
            return;
        }
        // A repeated key replaces the earlier bitmap, since HashMap.put overwrites.
        map.put(str, bitmap3);
    }
}
