package unnamed;

import java.util.HashMap;

/**
 * A hash map with a few helpers that take a key, a value or a count.
 */
public class MapHelper<K, V> extends HashMap<K, V> {
    public int level;

    public MapHelper() {
    }

    public void load(int n) {
        level = n;
    }

    public void report(Object o, int code) {
        level = code;
    }

    public void report(int code) {
        level = code;
    }

    public void reportMissing(Object o) {
        remove(o);
    }

    public void removeAt(int index) {
        level = index;
    }

    public void fail(int code) {
        level = code;
    }

    public void fail(int code, Object o) {
        level = code;
    }

    public void fail(Object o) {
        remove(o);
    }

    @SuppressWarnings("unchecked")
    public void register(Object o) {
        put((K) o, null);
    }

    @SuppressWarnings("unchecked")
    public void apply(Object o, int n) {
        put((K) o, null);
        level = n;
    }

    @SuppressWarnings("unchecked")
    public void track(Object o) {
        put((K) o, null);
    }

    @SuppressWarnings("unchecked")
    public void insert(Object o) {
        put((K) o, null);
    }

    @SuppressWarnings("unchecked")
    public void accept(Object o) {
        put((K) o, null);
    }

    @SuppressWarnings("unchecked")
    public void add(Object o) {
        put((K) o, null);
    }

    @SuppressWarnings("unchecked")
    public void put(Object o) {
        put((K) o, null);
    }

    @SuppressWarnings("unchecked")
    public void store(Object o, int n) {
        put((K) o, null);
        level = n;
    }

    @SuppressWarnings("unchecked")
    public void putAt(int index, Object value) {
        level = index;
        put(null, (V) value);
    }

    public Object lookup(Object key) {
        return get(key);
    }

    public boolean contains(Object key) {
        return containsKey(key);
    }

    public void discard(Object value) {
        values().remove(value);
    }

    public void reset(int n) {
        clear();
        level = n;
    }

    public void clearAll() {
        clear();
    }

    public void resize(int n) {
        level = n;
    }

    public void scale(int n) {
        level *= n;
    }

    public void fill(int n) {
        level = n;
    }

    public boolean check() {
        return isEmpty();
    }
}
