package unnamed;

/**
 * A slot of the vending panel: the item it shows and its position in the list.
 */
public class VendingSlot {
    public final InventoryItem item;
    public final int position;

    public VendingSlot(InventoryItem item, int position) {
        this.item = item;
        this.position = position;
    }
}
