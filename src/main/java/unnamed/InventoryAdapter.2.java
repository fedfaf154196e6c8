package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.Arrays;
import java.util.Map;

/**
 * Adapter over the current actor's items. When built outside a game it keeps the empty array, so
 * getCount returns 0.
 */
public class InventoryAdapter extends BaseAdapter {

    public InventoryItemView[]items = new InventoryItemView[0];

    public InventoryAdapter(int type){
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
                // Only entries passing all three checks get a view, and each keeps its backpack
                // slot key.
                if(item != null && item.count <= 0 && GameEnumTables.getSlotKind(item.typeId) == type){
                    inv[slotIndex] = new InventoryItemView(item,slot);
                    slotIndex++;
                }
            }
            items = Arrays.copyOf(inv,slotIndex);
        }else{
            // Every equipped entry gets a view, in map iteration order, including null values.
            items = new InventoryItemView[state.equipped.size()];
            for (Map.Entry<Integer, ItemStack> itr : GameContext.state.actor.equipped.entrySet()) {
                ItemStack item = itr.getValue();
                items[slotIndex] = new InventoryItemView(item,itr.getKey());
                slotIndex++;
            }
        }
    }

    @Override
    public int getCount() {
        return items.length;
    }

    @Override
    public Object getItem(int index) {
        return items[index];
    }

    @Override
    public long getItemId(int id) {
        return items[id].item.id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        InventoryItemView v = items[position];
        return v.createView();
    }
}
