package unnamed;

import java.util.HashMap;

/**
 * A small map of keys to values.
 */
public class CompactMap<K, V> {
    public HashMap<K, V> entries = new HashMap<>();

    public V lookup(Object key) {
        return entries.get(key);
    }

    public V put(K key, V value) {
        return entries.put(key, value);
    }

    public int size() {
        return entries.size();
    }
}
