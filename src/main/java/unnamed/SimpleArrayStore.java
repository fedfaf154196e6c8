package unnamed;

import java.util.Arrays;
import java.util.Objects;

/**
 * Keeps keys and values in two plain arrays.
 */
public class SimpleArrayStore<K, V> {
    public Object[] keys = new Object[0];
    public Object[] values = new Object[0];
    public int size;

    public boolean containsKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(keys[i], key)) {
                return true;
            }
        }
        return false;
    }

    public void resize(int capacity) {
        keys = Arrays.copyOf(keys, capacity);
        values = Arrays.copyOf(values, capacity);
        size = Math.min(size, capacity);
    }
}
