package unnamed;

public class ItemInfo {
    public int count;
    public String description;
    public String name;
    /** The item's type, the inventory tab it goes to. */
    public int type;

    /**
     * The constructor arguments are not used; all fields keep Java defaults.
     */
    public ItemInfo(ItemSource ignored, EmptyPlaceholder unused) {
    }
}
