package unnamed;

import java.util.HashMap;

/**
 * A cache of items by id.
 */
public class ItemCache {
    public HashMap<Integer, Object> items = new HashMap<>();

    public void evict(int id) {
        items.remove(id);
    }
}
