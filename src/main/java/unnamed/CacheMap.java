package unnamed;

import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * A map of cached values that can be trimmed to a size, oldest entries first.
 */
public class CacheMap<K, V> {
    public LinkedHashMap<K, V> entries = new LinkedHashMap<>();

    public boolean remove(Object key, Object value) {
        return entries.remove(key, value);
    }

    public boolean replace(K key, V oldValue, V newValue) {
        return entries.replace(key, oldValue, newValue);
    }

    public void trim(int maxSize) {
        Iterator<K> it = entries.keySet().iterator();
        while (entries.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
    }
}
