package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A tap on an item of an inventory pager page uses it; a card is inserted instead.
 */
public class InventoryItemClickListener implements AdapterView.OnItemClickListener {
    public final InventoryPagerPage page;

    public InventoryItemClickListener(InventoryPagerPage page) {
        this.page = page;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        InventoryItemView item = (InventoryItemView) parent.getItemAtPosition(position);
        if (item == null || item.item == null) return;
        // itemType 7 is a card.
        item.performAction(item.item.category == 7 ? ItemAction.INSERTCARD : ItemAction.USE, -1);
    }
}
