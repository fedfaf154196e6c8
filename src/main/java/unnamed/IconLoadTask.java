/*
 * Looks up an inventory item's bitmap in the shared cache by the slot's item id. It then posts a
 * BitmapApplier carrying this task and the bitmap to the current activity. If either the cache or
 * the activity is missing, it returns without posting anything.
 */
package unnamed;

import android.graphics.Bitmap;

public class IconLoadTask implements Runnable {
    public final InventoryItemView item;
    public final String key;

    public IconLoadTask(InventoryItemView item, String key) {
        this.item = item;
        this.key = key;
    }

    @Override
    public void run() {
        // получаем изображение предмета из кеша
        CoordinateSender coordinateSender = AppContext.bitmaps;
        int slot = item.slot.itemId;
        if (coordinateSender == null) {
            new FieldReporter().toString();
            return;
        }
        Bitmap bitmap = coordinateSender.getBitmap(slot, true);
        // passing new bitmap for Runnable
        ActivityHelper mainActivity = AppContext.currentActivity;
        BitmapApplier acb = new BitmapApplier(this, bitmap);
        if (mainActivity == null) {
            new ByteScrambler2().report((byte) 1, (byte) 7);
            return;
        }
        mainActivity.post(acb);
    }
}
