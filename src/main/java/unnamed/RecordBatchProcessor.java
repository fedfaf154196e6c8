package unnamed;

/**
 * Handler of table slot 255, whose packet id and layout are not known. Its static process puts
 * the item records of a storage list into the player's storage, keyed by wire index minus 1 (as
 * PacketHandler4 removes them); the newer list records are kept for the storage window.
 */
public class RecordBatchProcessor extends PacketHandler {
    /** The newer-format storage records of the last list. */
    public static ItemListInfo[] lastInfos;

    public static void process(HeaderData[] records) {
        ActorState player = AppContext.world.player;
        if (player == null) {
            return;
        }
        for (HeaderData record : records) {
            ItemData item = new ItemData();
            item.amount = record.count;
            item.type = record.kind;
            player.storageItems.put(record.version - 1, item);
        }
    }

    public static void process(ItemListInfo[] records) {
        lastInfos = records;
    }
}
