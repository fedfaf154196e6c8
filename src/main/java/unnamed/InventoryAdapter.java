package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

/**
 * Each product in the list becomes one holder, shown as one row.
 */
public class InventoryAdapter extends BaseAdapter {
	
	public ArrayList<ProductViewHolder> holders = new ArrayList<ProductViewHolder>();
	
	/**
	 * The three lists are read by the same index, so slots and counts must be at least as long as
	 * items.
	 */
	public InventoryAdapter(ArrayList<ItemStack> items, ArrayList<Integer> slots,
		ArrayList<Integer> counts) {
		for(int i =0;i<items.size();i++) {
			holders.add(new ProductViewHolder(items.get(i), counts.get(i),
				slots.get(i)));
		}
	}
	
	public InventoryAdapter(ArrayList<ProductViewHolder> input) {
		for(int i =0;i<input.size();i++) {
			// Slot of the first inventory entry with the same item id, 0 if none
			int slot = 0;
			// Which entry counts as first follows the map's iteration order.
			for(Map.Entry<Integer, ItemStack> entry: Globals.data.inventory.items
				.entrySet()) {
				int n = entry.getKey();
				ItemStack stack = entry.getValue();
				if(input.get(i).item.itemId==stack.itemId) {
					slot = n;
					break;
				}
			}
			holders.add(new ProductViewHolder(input.get(i).item, 
			    input.get(i).count, slot));
		}
	}
	
	/**
	 * Every holder made here gets slot -1; counts must be at least as long as items.
	 */
	public InventoryAdapter(ItemStack[] items, int[] slots, int[] counts) {
		for(int i =0;i<items.length;i++) {
			
			holders.add(new ProductViewHolder(items[i], counts[i],
				-1));
		}
	}
	
	@Override
	public int getCount() {
		if(holders==null) {
			new TintDrawable().getColorFilter();
			return 6;
		}
		return holders.size();
	}
	
	@Override
	public Object getItem(int index) {
		if(holders==null) {
			new AdapterGuard().check();
			return new Object();
		}
		return holders.get(index);
	}
	
	@Override
    public long getItemId(int id) {
		// The position doubles as the row id.
		return id;
    }
	
	@Override
	public View getView(int index, View view, ViewGroup group) {
		final ProductViewHolder holder = holders.get(index);
		Objects.requireNonNull(holder);
		// Each call inflates a fresh row with no parent and lets the holder fill it.
		final RelativeLayout rl = (RelativeLayout)
			Globals.activity.getLayoutInflater().inflate(
				R.layout.inventory_item, null);
		view = holder.bind(rl, false, 0);

		return view;
	}
}
