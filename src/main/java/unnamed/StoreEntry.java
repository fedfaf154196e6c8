package unnamed;

/**
 * One store of the store list: its owner's id and title.
 */
public class StoreEntry {
    public int ownerId;
    public String title;
}
