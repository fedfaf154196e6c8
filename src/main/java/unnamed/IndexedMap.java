package unnamed;

import java.util.HashMap;

/**
 * A map of keys to values.
 */
public class IndexedMap<K, V> {
    public HashMap<K, V> entries = new HashMap<>();

    public V replace(K key, V value) {
        return entries.replace(key, value);
    }

    public int size() {
        return entries.size();
    }
}
