package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on an item of an inventory pager page opens its action menu: use, or put it on a
 * hotkey.
 */
public class InventoryItemLongClickListener implements AdapterView.OnItemLongClickListener {
    public final InventoryPagerPage page;

    public InventoryItemLongClickListener(InventoryPagerPage page) {
        this.page = page;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        InventoryItemView item = (InventoryItemView) parent.getItemAtPosition(position);
        if (item == null || item.item == null) return false;
        item.showActionDialog(new ItemAction[]{ItemAction.USE, ItemAction.HOTKEY});
        return true;
    }
}
