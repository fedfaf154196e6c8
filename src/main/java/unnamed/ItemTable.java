package unnamed;

/** TODO */
public class ItemTable {
    public int lookup(short p0) {
        return 0;
    }

    public String nameFor(int p0, boolean p1, boolean p2) {
        return null;
    }

    public int getName(int p0, boolean p1, boolean p2) {
        return 0;
    }

    public ItemInfo find(int p0) {
        return null;
    }

}
