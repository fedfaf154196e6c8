package unnamed;

/** TODO */
public class ItemRepository {
    public ItemDef findItem(int p0) {
        return null;
    }

    public String getItem(int p0) {
        return null;
    }

    public String nameOf(int p0, boolean p1, boolean p2) {
        return null;
    }

    public int getItemName(int p0, boolean p1, boolean p2) {
        return 0;
    }

    public String getName(int p0, boolean p1, boolean p2) {
        return null;
    }

    public String getDisplayName(int p0, boolean p1, boolean p2) {
        return null;
    }

}
