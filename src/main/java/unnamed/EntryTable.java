package unnamed;

import java.util.HashMap;

/**
 * The entries of the companion AI's session by id.
 */
public class EntryTable {
    public final HashMap<Integer, CacheEntry> entries = new HashMap<Integer, CacheEntry>();

    public CacheEntry find(int id) {
        return entries.get(id);
    }
}
