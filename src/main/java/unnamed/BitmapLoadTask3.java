/*
 * Runnable that delivers one loaded bitmap. It stores the bitmap in the task's slot and shows it
 * in the slot's image view when one is attached. It then files the bitmap in the loader's cache
 * map under the task's key.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;

import java.util.HashMap;

public class BitmapLoadTask3 implements Runnable {

    public final BitmapLoadTask4 task;
    public final Bitmap bitmap;

    public BitmapLoadTask3(BitmapLoadTask4 task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        BitmapLoadTask4 t = this.task;
        Slot2 slot = t.slot;
        Bitmap bmp = this.bitmap;
        // The slot keeps the bitmap whether or not a view is attached.
        slot.bitmap = bmp;
        ImageView view = slot.imageView;

        if (view != null) {
            if (view == null) {
                Activity activity = new Activity();
                new ActivityCallbacks2().onActivityResumed(activity);
                return;
            }

            view.setImageBitmap(bmp);
        }

        BitmapLoadTask4 task2 = this.task;
        BitmapLoader loader = task2.loader;
        HashMap<String, Bitmap> bitmaps = loader.cache.bitmaps;
        String key = task2.key;
        Bitmap bmp2 = this.bitmap;

        if (bitmaps == null) {
            Bundle bundle = new Bundle();
            new ActivityHelper().onCreate(bundle);
            return;
        }

        // The bitmap is cached after it is displayed, so a later lookup by this key finds it; an
        // existing entry with the same key is replaced.
        bitmaps.put(key, bmp2);
    }

}
