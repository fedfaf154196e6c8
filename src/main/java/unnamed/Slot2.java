package unnamed;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.motroline.andro.R;

/**
 * A row that shows one item's picture: the item, its loaded bitmap, the row layout with its image
 * view, and the size the picture is scaled to. In the NPC shop a row also has its price, the
 * amount picked and, when selling, the item's inventory index; in the NPC market its stock.
 */
public class Slot2 {
    public ItemStack item;
    public Bitmap bitmap;
    public ImageView imageView;
    public RelativeLayout layout;
    public Point size = new Point();
    public int price;
    public int amount;
    public int index;
    /** The NPC market's stock of the item, -1 in the NPC shop. */
    public int stock = -1;

    /**
     * Takes the row layout, shows the bitmap already loaded in it, and the name, price, stock and
     * amount.
     */
    public void bind(RelativeLayout layout) {
        this.layout = layout;
        this.imageView = (ImageView) layout.findViewById(R.id.imageView1);
        if (imageView != null && bitmap != null) imageView.setImageBitmap(bitmap);
        ((TextView) layout.findViewById(R.id.textView1)).setText(item.getDisplayName() + " " + price + "z"
                + (stock >= 0 ? ", " + stock + " in stock" : "") + (amount > 0 ? " x " + amount : ""));
    }

    public void report() {
        DebugLog2.log("Slot " + (item == null ? "empty" : String.valueOf(item.itemId)));
    }
}
