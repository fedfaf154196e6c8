package unnamed;

public class ItemInfo {
    public int count;
    public String description;
    public String name;

    /**
     * The constructor arguments are not used; all fields keep Java defaults.
     */
    public ItemInfo(ItemSource ignored, EmptyPlaceholder unused) {
    }
}
