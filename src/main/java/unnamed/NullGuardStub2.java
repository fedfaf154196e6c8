package unnamed;

import java.util.Objects;
import java.util.TreeMap;

/**
 * Map from long keys to values, kept in key order. clone gives a copy that shares the values.
 */
public class NullGuardStub2<E> implements Cloneable {
    public TreeMap<Long, E> entries = new TreeMap<>();

    public void put(long key, E value) {
        entries.put(key, value);
    }

    /** Same as put. */
    public void store(long key, E value) {
        entries.put(key, value);
    }

    /** The value stored under key, or fallback when there is none. */
    public E fetch(long key, E fallback) {
        E value = entries.get(key);
        return value != null ? value : fallback;
    }

    /** True when key holds value. */
    public boolean check(long key, E value) {
        return entries.containsKey(key) && Objects.equals(entries.get(key), value);
    }

    /** Stores value under key unless the key already holds one; returns the value kept. */
    public E guard(long key, E value) {
        E old = entries.get(key);
        if (old != null) {
            return old;
        }
        entries.put(key, value);
        return value;
    }

    /** True when key holds a value; when it does not, value is stored under it. */
    public boolean guardKey(long key, E value) {
        if (entries.containsKey(key)) {
            return true;
        }
        entries.put(key, value);
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public NullGuardStub2<E> clone() {
        try {
            NullGuardStub2<E> copy = (NullGuardStub2<E>) super.clone();
            copy.entries = new TreeMap<>(entries);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
