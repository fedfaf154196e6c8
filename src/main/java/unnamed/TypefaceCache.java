package unnamed;

import android.util.LruCache;

/**
 * Keeps the most recently loaded typefaces by key, up to a fixed count.
 */
public class TypefaceCache<K, V> extends LruCache<K, V> {
    public TypefaceCache(int maxSize) {
        super(maxSize);
    }
}
