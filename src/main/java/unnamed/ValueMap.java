package unnamed;

import java.util.HashMap;

/**
 * A map of keys to values.
 */
public class ValueMap<K, V> {
    public HashMap<K, V> entries = new HashMap<>();

    public boolean containsValue(Object value) {
        return entries.containsValue(value);
    }
}
