package unnamed;

/**
 * What an item event is about: the stack and its inventory index.
 */
public class ItemEventData {
    public ItemStack item;
    public int index;

    public ItemEventData(ItemStack item, int index) {
        this.item = item;
        this.index = index;
    }
}
