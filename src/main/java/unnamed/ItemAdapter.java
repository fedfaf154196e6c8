package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * List adapter of the buying store window: one row per item with its count and price.
 */
public class ItemAdapter extends BaseAdapter {
    public ArrayList<ShopEntry> entries = new ArrayList<ShopEntry>();

    public ItemAdapter() {
    }

    /** The store's wanted items and their prices. */
    public ItemAdapter(ItemStack[] items, ArrayList<Integer> slots, int[] prices) {
        for (int i = 0; i < items.length; i++) {
            entries.add(new ShopEntry(items[i], slots == null ? null : slots.get(i), prices[i]));
        }
    }

    /** The player's own items, their inventory places and the prices the store pays. */
    public ItemAdapter(ArrayList<ItemStack> items, ArrayList<Integer> slots, ArrayList<Integer> prices) {
        for (int i = 0; i < items.size(); i++) {
            entries.add(new ShopEntry(items.get(i), slots == null ? null : slots.get(i), prices.get(i)));
        }
    }

    @Override
    public int getCount() {
        return entries.size();
    }

    @Override
    public Object getItem(int position) {
        return entries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return entries.get(position).item.itemId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
        ShopEntry entry = entries.get(position);
        row.setText(entry.item.itemId + " x " + entry.item.count + " : " + entry.price + " Z");
        return row;
    }
}
