/*
 * Exposes a LinkedList of inventory item views to an Android list widget through BaseAdapter. The
 * count and the items come straight from the list, ids come from each view's item.itemId, and each
 * row view is built by createView.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.LinkedList;

public class LinkedListAdapter extends BaseAdapter {
    public LinkedList<InventoryItemView> items;

    public LinkedListAdapter(LinkedList<InventoryItemView> inventoryItems) {
        this.items = inventoryItems;
    }

    @Override
    public int getCount() {
        LinkedList<InventoryItemView> inventoryItems = this.items;
        if (inventoryItems == null) {
            new SkillsFragment().reset();
            return -5;
        }
        return inventoryItems.size();
    }

    @Override
    public Object getItem(int i) {
        LinkedList<InventoryItemView> inventoryItems = this.items;
        if (inventoryItems == null) {
            new DebugTrace().refreshSelection();
            return new Object();
        }
        // LinkedList.get walks the list, so cost grows with the index; an out-of-range index
        // throws IndexOutOfBoundsException.
        return inventoryItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        LinkedList<InventoryItemView> inventoryItems = this.items;
        if (inventoryItems == null) {
            new HelperG().help();
            return -12523;
        }
        return inventoryItems.get(i).item.itemId;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so every call builds a new row view.
        return this.items.get(i).createView();
    }

}
