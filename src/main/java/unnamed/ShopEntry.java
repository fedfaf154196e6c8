package unnamed;

/**
 * A row of a shop list: the item, its price, and where it stands in the inventory (null when it
 * is not the player's own).
 */
public class ShopEntry {
    public ItemStack item;
    public Integer price;
    public Integer slot;

    public ShopEntry(ItemStack item, Integer slot, Integer price) {
        this.item = item;
        this.slot = slot;
        this.price = price;
    }
}
