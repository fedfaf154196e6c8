/*
 * Builds a list adapter over the session's item stacks whose category maps to the given type id.
 * Each match is wrapped in an InventoryItemView together with its map key.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Map;

public class ItemTypeAdapter extends BaseAdapter {
    public InventoryItemView[] items;

    public ItemTypeAdapter(int typeId) {
        // The array is sized to hold every stack, then trimmed to the number of matches. With 10
        // stacks and 3 matches, items ends up with length 3.
        InventoryItemView[] sourceItems = new InventoryItemView[AppContext.session.stacks.size()];

        int count = 0;
        Iterator<Map.Entry<Integer, ItemStack>> pos = AppContext.session.stacks.entrySet().iterator();
        while (pos.hasNext()) {
            Map.Entry<Integer, ItemStack> pair = pos.next();
            ItemStack item = pair.getValue();
            // Null stack values are skipped.
            if (item != null && ActionTable.categoryOf(item.category) == typeId) {
                sourceItems[count++] = new InventoryItemView(item, pair.getKey().intValue());
            }
        }

        items = Arrays.copyOf(sourceItems, count);
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int position) {
        return items[position];
    }

    @Override
    public long getItemId(int position) {
        // The id comes from the item's itemId, not from its map key.
        return items[position].item.itemId;
    }

    @Override
    public View getView(int p, View v, ViewGroup g) {
        return items[p].createView();
    }
}
