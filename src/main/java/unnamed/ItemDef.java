package unnamed;

/**
 * One item of the item tables: its identified and unidentified display names and its slot count
 * (tier), shown after the name as " [n]"; the item information the map screens read (ItemInfo).
 */
public class ItemDef extends ItemInfo {
    public int id;
    public String unidentifiedName;
    public int tier;
    public boolean failed;

    public ItemDef() {
        super(null, null);
    }

    public ItemDef(int id, String name, String unidentifiedName, int tier) {
        super(null, null);
        this.id = id;
        this.name = name;
        this.unidentifiedName = unidentifiedName;
        this.tier = tier;
    }

    /**
     * The identified name, or the unidentified one for an item not yet appraised; with fallback,
     * a missing name of the asked kind is taken from the other.
     */
    public String getName(boolean identified, boolean fallback) {
        String result = identified ? name : unidentifiedName;
        if (result == null && fallback) {
            result = identified ? unidentifiedName : name;
        }
        return result;
    }

    /** Marks the lookup as failed. */
    public void fail(boolean identified, boolean fallback) {
        failed = true;
    }
}
