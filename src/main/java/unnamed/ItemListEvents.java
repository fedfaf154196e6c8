package unnamed;

/**
 * Receives the item lists the old list packet (0xA4) sends, keeps the latest and puts its items
 * into the inventory as the newer lists do.
 */
public class ItemListEvents {
    public static HeaderData[] latest = new HeaderData[0];

    public static void onItemList(HeaderData[] entries) {
        latest = entries;
        FileTaskBase.applyHeaders(entries);
    }
}
