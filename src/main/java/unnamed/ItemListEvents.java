package unnamed;

/**
 * Receives the item lists the old list packet (0xA4) sends and keeps the latest for the inventory
 * window.
 */
public class ItemListEvents {
    public static ItemEntry[] latest = new ItemEntry[0];

    public static void onItemList(ItemEntry[] entries) {
        latest = entries;
    }
}
