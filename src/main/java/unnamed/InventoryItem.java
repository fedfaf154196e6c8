package unnamed;

/**
 * One stack in the player's inventory, keyed by its index: item id, amount, the ids of the cards
 * in its slots and whether it is identified. The name comes from the item table.
 */
public class InventoryItem {
    public int index;
    public int itemId;
    public int amount;
    public int[] cards = new int[4];
    public boolean identified;

    public InventoryItem() {
    }

    public InventoryItem(int index, int itemId, int amount, boolean identified) {
        this.index = index;
        this.itemId = itemId;
        this.amount = amount;
        this.identified = identified;
    }

    /** The item's display name from the item table, identified or not. */
    public String getName() {
        return GameContext.resources.tables.itemTable.nameFor(this.itemId, this.identified, false);
    }
}
