package unnamed;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * The vending window as the packet handlers drive it: the VendingScreen with its title, name
 * and confirm views read as label, priceInput and button, the slot count, and the items with
 * their prices.
 */
public class VendingPanel extends VendingScreen {
    public Button button;
    public EditText priceInput;
    public TextView label;

    public VendingPanel() {
        super();
        this.button = this.confirmButton;
        this.priceInput = this.nameInput;
        this.label = this.titleView;
    }

    /** Makes room for count slots. */
    public void setItemCount(int count) {
        fillSlots(count);
    }

    /** Puts amount of the slot's item, at price each (its first button), into the slot's position. */
    public void addItem(VendingSlot slot, int amount, int price) {
        ItemStack stack = new ItemStack(slot.item.itemId, amount, 0);
        addItem(new InventoryItemView(stack, slot.position), amount, slot.position);
        ((AutobuyItemAdapter) this.listView.getAdapter()).slots.get(slot.position).setBuyAmount(price);
    }

    /** Opens the window for count slots, selling or buying. */
    public void setState(byte count, boolean sell) {
        select(count, sell);
    }
}
