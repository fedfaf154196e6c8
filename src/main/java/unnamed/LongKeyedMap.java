package unnamed;

import java.util.HashMap;

/**
 * A map of values under long keys.
 */
public class LongKeyedMap<V> {
    public HashMap<Long, V> entries = new HashMap<>();

    public V put(long key, V value) {
        return entries.put(key, value);
    }
}
