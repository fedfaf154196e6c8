package unnamed;

import android.graphics.Bitmap;

/**
 * Posted by IconLoadTask on the UI thread: keeps the loaded icon in the bitmap cache under the
 * task's key and shows it on the item's view.
 */
public class BitmapApplier implements Runnable {
    public final IconLoadTask task;
    public final Bitmap bitmap;

    public BitmapApplier(IconLoadTask task, Bitmap bitmap) {
        this.task = task;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        // A missing icon leaves the placeholder in place.
        if (bitmap == null) return;
        AppContext.activity.hotkeys.bitmapCache.put(task.key, bitmap);
        InventoryItemView item = task.item;
        item.icon = bitmap;
        if (item.iconView != null) {
            item.iconView.setImageBitmap(bitmap);
        }
    }
}
