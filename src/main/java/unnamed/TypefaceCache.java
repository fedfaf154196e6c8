package unnamed;

/**
 * TODO
 */
public class TypefaceCache<K, V> {
}
