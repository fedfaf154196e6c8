package unnamed;

import android.graphics.Bitmap;

/**
 * Loads the bitmap of the slot's item id and hands it to the helper, wrapped in a
 * BitmapLoadTask3 that is posted through the helper.
 */
public class BitmapLoadTask4 implements Runnable {

    public final Slot2 slot;
    public final ActivityHelper helper;
    public final String path;
    /** The bitmap is kept under key (its path) in the loader's icon cache. */
    public final String key;
    public final BitmapLoader loader;

    public BitmapLoadTask4(Slot2 slot, ActivityHelper helper, String path) {
        this.slot = slot;
        this.helper = helper;
        this.path = path;
        this.key = path;
        this.loader = new BitmapLoader(null, path);
    }

    @Override
    public void run() {
        CoordinateSender cs = GameContext.coordinateSender;
        int itemId = slot.item.itemId;
        // Without a coordinate sender, nothing is loaded or posted.
        if (cs == null) {
            new ConstantHelper().setVisible(true, false);
            return;
        }
        Bitmap bmp = cs.loadBitmap(itemId, true);
        ActivityHelper h = helper;
        BitmapLoadTask3 task = new BitmapLoadTask3(this, bmp);
        if (h == null) {
            new ByteMixer5().check((byte) 2, (byte) 7);
            return;
        }
        h.post(task);
    }
}
