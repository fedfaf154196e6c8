package unnamed;

import java.util.HashMap;

/**
 * Values kept under long keys; a copy of the cache holds the same entries.
 */
public class LongCache<T> implements Cloneable {
    public HashMap<Long, Object> entries = new HashMap<Long, Object>();

    public void put(long key, Object value) {
        entries.put(key, value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public LongCache<T> clone() {
        LongCache<T> copy = new LongCache<T>();
        copy.entries.putAll(entries);
        return copy;
    }
}
