package unnamed;

/**
 * One record of a storage item list in the newer layout, as HeaderData reads it.
 */
public class ItemListInfo {
    public HeaderData header;

    public ItemListInfo(HeaderData header) {
        this.header = header;
    }
}
