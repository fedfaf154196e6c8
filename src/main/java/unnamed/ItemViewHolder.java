package unnamed;

import android.widget.Button;
import android.widget.ImageView;

/**
 * The views of one equipment slot row: its equip and detail buttons and its icon, with the
 * inventory index of the item in the slot.
 */
public class ItemViewHolder {
    public Button equipButton;
    public Button detailButton;
    public ImageView icon;
    public int slotIndex;
}
