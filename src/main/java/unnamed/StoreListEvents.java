package unnamed;

/**
 * Receives the store lists and keeps the latest for the store window.
 */
public class StoreListEvents {
    public static StoreEntry[] latest = new StoreEntry[0];

    public static void onStoreList(StoreEntry[] stores) {
        latest = stores;
    }
}
