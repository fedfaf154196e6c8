package unnamed;

/** TODO */
public class EntryTable {
    public CacheEntry find(int p0) {
        return null;
    }

}
