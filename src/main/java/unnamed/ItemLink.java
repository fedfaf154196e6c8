package unnamed;

/**
 * An item named in a chat line; clicking its link shows the item's information.
 */
public class ItemLink {
    public ItemStack item;
}
