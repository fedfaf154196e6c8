package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * A row that shows one item's picture: the item, its loaded bitmap, the row layout with its image
 * view, and the size the picture is scaled to.
 */
public class Slot2 {
    public ItemStack item;
    public Bitmap bitmap;
    public ImageView imageView;
    public RelativeLayout layout;
    public Point size = new Point();

    /** Takes the row layout and shows the bitmap already loaded in it. */
    public void bind(RelativeLayout layout) {
        this.layout = layout;
        if (imageView != null && bitmap != null) imageView.setImageBitmap(bitmap);
    }

    public void report() {
        DebugLog2.log("Slot " + (item == null ? "empty" : String.valueOf(item.itemId)));
    }
}
