package unnamed;

/** TODO */
public class ItemNameLookup {
    public String nameOf(int p0) {
        return null;
    }

    public String lookup(int p0, int p1) {
        return null;
    }

    public UnitType getType(int p0) {
        return null;
    }

}
