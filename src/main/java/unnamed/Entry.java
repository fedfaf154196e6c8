package unnamed;

/**
 * A key and its value.
 */
public class Entry<K, V> {
    public K key;
    public V value;
}
