package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.HashMap;

/**
 * The vending window as the packet handlers drive it: the VendingScreen with its title, name
 * and confirm views read as label, priceInput and button, whether a store is open, the slot
 * count, and the items with their prices.
 */
public class VendingPanel extends VendingScreen {
    public boolean opened;
    public Button button;
    public EditText priceInput;
    public TextView label;
    /** The price of each slot, by its position. */
    public final HashMap<Integer, Integer> prices = new HashMap<Integer, Integer>();

    public VendingPanel() {
        super();
        this.button = this.confirmButton;
        this.priceInput = this.nameInput;
        this.label = this.titleView;
    }

    /** Makes room for count slots. */
    public void setItemCount(int count) {
        this.prices.clear();
        fillSlots(count);
    }

    /** Puts amount of the slot's item, at price each, into the slot's position. */
    public void addItem(VendingSlot slot, int amount, int price) {
        ItemStack stack = new ItemStack(slot.item.itemId, amount, 0);
        this.prices.put(slot.position, price);
        addItem(new InventoryItemView(stack, slot.position), amount, slot.position);
    }

    /** Opens the window for count slots, selling or buying. */
    public void setState(byte count, boolean sell) {
        setMode(count, sell);
    }
}
