package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.HashMap;

/**
 * A list window's state as the packets and listeners see it (the NPC market, the party list): the
 * shop type and its items, the list view, the amount input and the row picked, and the amount
 * chosen for each row. The guard branches call its other members, which keep what they got. The
 * NPC market's list lies in a window, its rows the items with their prices.
 */
public class ArrayHelper {
    public int shopType;
    public RecordEntry[] items;
    public ListView listView;
    public EditText input;
    public int selectedIndex = -1;
    /** The amount chosen for each row, by its index. */
    public final HashMap<Integer, Integer> quantities = new HashMap<Integer, Integer>();
    public Object[] entries;
    public boolean failed;
    /** The window the list lies in (the NPC market's), or null. */
    public BuySellDialog window;

    /** Shows the list. */
    public void open() {
        if (this.listView != null) {
            this.listView.setVisibility(View.VISIBLE);
        }
        if (this.window != null) {
            this.window.show();
        }
    }

    public void setItems(RecordEntry[] items) {
        this.items = items;
        this.quantities.clear();
        if (this.listView != null && items != null) {
            Slot2[] rows = new Slot2[items.length];
            for (int i = 0; i < items.length; i++) {
                rows[i] = new Slot2();
                rows[i].item = new ItemStack(items[i].id, items[i].y, true);
                rows[i].price = items[i].x;
                rows[i].stock = items[i].y;
            }
            this.listView.setAdapter(new NpcShopAdapter(rows));
        }
    }

    /** Hides the list, and the window it lies in. */
    public void close() {
        if (this.listView != null) {
            this.listView.setVisibility(View.GONE);
        }
        if (this.window != null) {
            this.window.dismiss();
        }
    }

    public boolean isVisible() {
        return this.listView != null && this.listView.isShown();
    }

    /**
     * Sets the amount of the row, shown on it; 0 or less takes the row out of the order. With no
     * row picked (-1) nothing is set.
     */
    public void setQuantity(int index, int quantity) {
        if (index < 0) return;
        if (quantity > 0) {
            this.quantities.put(index, quantity);
        } else {
            this.quantities.remove(index);
        }
        if (this.listView != null) {
            ((NpcShopAdapter) this.listView.getAdapter()).entries[index].amount = Math.max(quantity, 0);
            this.listView.invalidateViews();
        }
    }

    /** The NPC market's goods (0x9D5), kept as its items; the list is the market's (type 7). */
    public void fill(RecordEntry[] entries) {
        this.shopType = 7;
        this.entries = entries;
        setItems(entries);
    }

    public void fill(PanelEntry[] entries) {
        this.entries = entries;
    }

    public void fillEntries(Entry[] entries) {
        this.entries = entries;
    }

    public void fillSlots(Slot2[] slots) {
        this.entries = slots;
    }

    public void newArray(int size) {
        this.entries = new Object[Math.max(0, size)];
    }

    public void clear() {
        this.entries = null;
        this.quantities.clear();
    }

    public void clearArray() {
        clear();
    }

    public void apply() {
        this.failed = false;
    }

    public void fail() {
        this.failed = true;
    }
}
