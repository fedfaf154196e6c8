package unnamed;

/**
 * Puts the items of a received item list into the player's item map. As a reader in the handler
 * table it names no packet of its own.
 */
public class ItemArrayProcessor implements ChunkReader {
    /** The list last applied. */
    public static VersionedRecord[] lastItems = new VersionedRecord[0];

    public static void process(VersionedRecord[] items) {
        lastItems = items;
        FileTaskBase.applyRecords(items);
    }

    public void reset() {
        lastItems = new VersionedRecord[0];
    }
}
