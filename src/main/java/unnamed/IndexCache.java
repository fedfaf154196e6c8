package unnamed;

import java.util.HashMap;

/**
 * A cache of indexes by key, emptied on clear.
 */
public class IndexCache {
    public HashMap<Object, Integer> indexes = new HashMap<>();

    public void clear() {
        indexes.clear();
    }
}
