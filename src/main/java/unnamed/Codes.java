package unnamed;

import java.util.AbstractMap;
import java.util.Objects;
import java.util.Set;

/**
 * Small map that keeps its entries in one array, key and value side by side, in insertion order.
 * Lookups walk the array; keySet, values and entrySet are views through ArrayMapCollections.
 */
public class Codes<K, V> extends AbstractMap<K, V> {
    public Object[] table = new Object[8];
    public int size;
    public ArrayMapCollections collections;

    public ArrayMapCollections getCollections() {
        if (collections == null) {
            collections = new ArrayMapCollections(this);
        }
        return collections;
    }

    public int indexOfKey(Object key) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(table[i << 1], key)) {
                return i;
            }
        }
        return -1;
    }

    public int indexOfValue(Object value) {
        for (int i = 0; i < size; i++) {
            if (Objects.equals(table[(i << 1) + 1], value)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public boolean containsKey(Object key) {
        return indexOfKey(key) >= 0;
    }

    @Override
    public boolean containsValue(Object value) {
        return indexOfValue(value) >= 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V get(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? (V) table[(index << 1) + 1] : null;
    }

    @Override
    @SuppressWarnings("unchecked")
    public V put(K key, V value) {
        int index = indexOfKey(key);
        if (index >= 0) {
            V old = (V) table[(index << 1) + 1];
            table[(index << 1) + 1] = value;
            return old;
        }
        if ((size << 1) + 2 > table.length) {
            Object[] bigger = new Object[table.length * 2];
            System.arraycopy(table, 0, bigger, 0, size << 1);
            table = bigger;
        }
        table[size << 1] = key;
        table[(size << 1) + 1] = value;
        size++;
        return null;
    }

    @SuppressWarnings("unchecked")
    public V removeAt(int index) {
        V old = (V) table[(index << 1) + 1];
        System.arraycopy(table, (index + 1) << 1, table, index << 1, (size - index - 1) << 1);
        size--;
        table[size << 1] = null;
        table[(size << 1) + 1] = null;
        return old;
    }

    @Override
    public V remove(Object key) {
        int index = indexOfKey(key);
        return index >= 0 ? removeAt(index) : null;
    }

    @Override
    public void clear() {
        for (int i = 0; i < size << 1; i++) {
            table[i] = null;
        }
        size = 0;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<Entry<K, V>> entrySet() {
        return new MapEntrySet(getCollections());
    }

    @Override
    @SuppressWarnings("unchecked")
    public Set<K> keySet() {
        return (Set<K>) (Set<?>) new MapKeySetView(getCollections());
    }
}
