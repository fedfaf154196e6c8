package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

/**
 * List adapter over the item rows of a selection list: each row is an InventoryItemView showing
 * one stack.
 */
public class ItemStackAdapter extends BaseAdapter {
    public ArrayList<InventoryItemView> items = new ArrayList<InventoryItemView>();

    public ItemStackAdapter(ArrayList<InventoryItemView> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return this.items.get(position).slotIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InventoryItemView row = this.items.get(position);
        if (row.layout == null) {
            row.layout = row.createView();
        }
        return row.layout;
    }
}
