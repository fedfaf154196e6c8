package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Objects;

/**
 * Each product in the list becomes one holder, shown as one row. Built for an inventory page
 * (InventoryAdapter(int)) it lists the current actor's items instead, one view each.
 */
public class InventoryAdapter extends BaseAdapter {
	
	public ArrayList<ProductViewHolder> holders = new ArrayList<ProductViewHolder>();
	/** The holders under the name the shop windows read them by: the same list. */
	public ArrayList<ProductViewHolder> items = holders;
	/** The item views of an inventory page; null for a product list. */
	public InventoryItemView[] views;

	public InventoryAdapter() {
	}

    public InventoryAdapter(int type){
        views = new InventoryItemView[0];
        ActorState state = GameContext.state.actor;
        if(state == null){
            Logger2.log("Requested inventory adapter init while not ingame");
            return;
        }

        int slotIndex = 0;
        // type 4 lists the equipped items, any other type filters the backpack
        if(type != 4){
            InventoryItemView[] inv = new InventoryItemView[state.backpack.size()];
            for (Map.Entry<Integer, ItemStack> itr : GameContext.state.actor.backpack.entrySet()) {
                int slot = itr.getKey();
                ItemStack item = itr.getValue();
                // Only entries passing all three checks (not worn, on this tab) get a view, and
                // each keeps its backpack slot key.
                if(item != null && item.wornLocation <= 0 && InventoryTabs.tabOf(item.category) == type){
                    inv[slotIndex] = new InventoryItemView(item,slot);
                    slotIndex++;
                }
            }
            views = Arrays.copyOf(inv,slotIndex);
        }else{
            // Type 4 is the cart page: every cart entry gets a view, in map iteration order,
            // including null values.
            views = new InventoryItemView[GameContext.state.cart.items.size()];
            for (Map.Entry<Integer, ItemStack> itr : GameContext.state.cart.items.entrySet()) {
                ItemStack item = itr.getValue();
                views[slotIndex] = new InventoryItemView(item,itr.getKey());
                slotIndex++;
            }
        }
    }
	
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
			for(Map.Entry<Integer, ItemStack> entry: Globals.session.player.items
				.entrySet()) {
				int n = entry.getKey();
				ItemStack stack = entry.getValue();
				if(input.get(i).item.itemId==stack.itemId) {
					slot = n;
					break;
				}
			}
			holders.add(new ProductViewHolder(input.get(i).item, 
			    input.get(i).position, slot));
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
		if(views != null) {
			return views.length;
		}
		if(holders==null) {
			new TintDrawable().getColorFilter();
			return 6;
		}
		return holders.size();
	}
	
	@Override
	public Object getItem(int index) {
		if(views != null) {
			return views[index];
		}
		if(holders==null) {
			new AdapterGuard().check();
			return new Object();
		}
		return holders.get(index);
	}
	
	@Override
    public long getItemId(int id) {
		if(views != null) {
			return views[id].item.itemId;
		}
		// The position doubles as the row id.
		return id;
    }
	
	@Override
	public View getView(int index, View view, ViewGroup group) {
		if(views != null) {
			InventoryItemView v = views[index];
			return v.createView();
		}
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
