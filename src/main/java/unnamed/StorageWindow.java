package unnamed;

import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.motroline.andro.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * The storage (bank) window the storage packets open: the stored items of the tab whose items
 * changed last, by name and amount. Items go in from the inventory's item menu while it is shown.
 */
public class StorageWindow extends DialogPanel {
    public int tab = 1;
    public int refreshCount;
    public TextView title;
    public GridView gridView;

    public StorageWindow() {
        super(R.layout.inventory_pager_cart);
        this.title = (TextView) this.view.findViewById(R.id.textView1);
        this.gridView = (GridView) this.view.findViewById(R.id.gridView1);
        this.gridView.setNumColumns(1);
    }

    /** Redraws a tab's items. */
    public void refresh(int tab) {
        this.tab = tab;
        this.refreshCount++;
        update();
    }

    @Override
    public void update() {
        ArrayList<String> rows = new ArrayList<>();
        ActorState player = AppContext.session == null ? null : AppContext.session.player;
        if (player != null) {
            for (Map.Entry<Integer, ItemData> e : player.storageItems.entrySet()) {
                ItemData item = e.getValue();
                if (InventoryTabs.tabOf(item.type) != this.tab) continue;
                rows.add(item.copy().describe(AppContext.game.data.itemRepository) + " x " + item.amount);
            }
        }
        this.title.setText("Storage (" + InventoryScreen.TABS[this.tab - 1] + ")");
        this.gridView.setAdapter(new ArrayAdapter<>(this.view.getContext(), android.R.layout.simple_list_item_1, rows));
    }
}
