package unnamed;

import java.util.HashMap;

/**
 * The key of an item or skill in the cooldown table; one instance per id, so keys compare by
 * identity as well as by id.
 */
public class ItemKey {
    public static final HashMap<Integer, ItemKey> keys = new HashMap<Integer, ItemKey>();
    public final int id;

    public ItemKey(int id) {
        this.id = id;
    }

    public static synchronized ItemKey of(int id) {
        ItemKey key = keys.get(id);
        if (key == null) {
            key = new ItemKey(id);
            keys.put(id, key);
        }
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemKey && ((ItemKey) o).id == this.id;
    }

    @Override
    public int hashCode() {
        return this.id;
    }
}
