package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter over item stacks: each stack is shown through an InventoryItemView, keyed by its
 * index (the given indices, or the position). The int constructor makes an adapter of the given
 * kind with no rows yet (the emotion grid).
 */
public class EntryAdapter extends BaseAdapter {
    public final int kind;
    public final ArrayList<InventoryItemView> rows = new ArrayList<InventoryItemView>();

    public EntryAdapter() {
        this.kind = 0;
    }

    public EntryAdapter(int kind) {
        this.kind = kind;
    }

    public EntryAdapter(int[] indices, ItemStack[] stacks) {
        this.kind = 0;
        for (int i = 0; i < stacks.length; i++) {
            this.rows.add(new InventoryItemView(stacks[i], indices != null && i < indices.length ? indices[i] : i));
        }
    }

    public EntryAdapter(int[] indices, List<ItemStack> stacks) {
        this(indices, stacks.toArray(new ItemStack[0]));
    }

    @Override
    public int getCount() {
        return this.rows.size();
    }

    @Override
    public Object getItem(int position) {
        return position >= 0 && position < this.rows.size() ? this.rows.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        Object row = getItem(position);
        return row == null ? -1 : ((InventoryItemView) row).slotIndex;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InventoryItemView row = this.rows.get(position);
        if (row.layout == null) {
            row.layout = row.createView();
        }
        return row.layout;
    }
}
