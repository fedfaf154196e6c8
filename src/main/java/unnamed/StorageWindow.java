package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The storage (bank) window the storage packets open: the stored items of the tab whose items
 * changed last, as item views the way the cart page shows its items. Items go in from the
 * inventory's item menu while it is shown; a tap takes one out to the inventory, a long press
 * offers the inventory and, while a cart is pulled, the cart. Closing it tells the server (0xF7).
 */
public class StorageWindow extends DialogPanel implements AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    public int tab = 1;
    public int refreshCount;
    public TextView title;
    public GridView gridView;

    public StorageWindow() {
        super(R.layout.inventory_pager_cart);
        this.title = (TextView) this.view.findViewById(R.id.textView1);
        this.gridView = (GridView) this.view.findViewById(R.id.gridView1);
        this.gridView.setNumColumns(1);
        this.gridView.setOnItemClickListener(this);
        this.gridView.setOnItemLongClickListener(this);
    }

    /** Redraws a tab's items. */
    public void refresh(int tab) {
        this.tab = tab;
        this.refreshCount++;
        update();
    }

    @Override
    public void update() {
        ArrayList<InventoryItemView> rows = new ArrayList<>();
        ActorState player = AppContext.session == null ? null : AppContext.session.player;
        if (player != null) {
            for (Map.Entry<Integer, ItemData> e : player.storageItems.entrySet()) {
                ItemData item = e.getValue();
                if (InventoryTabs.tabOf(item.type) != this.tab) continue;
                rows.add(new InventoryItemView(item.copy(), e.getKey()));
            }
        }
        this.title.setText("Storage (" + InventoryScreen.TABS[this.tab - 1] + ")");
        InventoryAdapter adapter = new InventoryAdapter();
        adapter.views = rows.toArray(new InventoryItemView[0]);
        this.gridView.setAdapter(adapter);
    }

    /** A tap takes the item out to the inventory, asking the amount of a stack. */
    @Override
    public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
        ((InventoryItemView) parent.getAdapter().getItem(position)).perform(ItemAction.FROM_STORAGE_TO_INVENTORY, -1);
    }

    /** A long press: the item's menu, to the inventory and, while a cart is pulled, to the cart. */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View row, int position, long id) {
        PlayerUnit unit = AppContext.session.playerUnit;
        ((InventoryItemView) parent.getAdapter().getItem(position)).showActions(unit != null && unit.isReady()
                ? new ItemAction[] {ItemAction.FROM_STORAGE_TO_INVENTORY, ItemAction.FROM_STORAGE_TO_CART}
                : new ItemAction[] {ItemAction.FROM_STORAGE_TO_INVENTORY});
        return true;
    }

    /** The server is asked to close the storage; its answer (0xF8) clears the stored items. */
    @Override
    public void onHide() {
        if (AppContext.connection != null) AppContext.connection.send(new ItemEvent(5));
    }
}
