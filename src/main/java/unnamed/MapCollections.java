package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Key, value and entry views over a map that stores its entries by index. A subclass supplies the
 * col* accessors; every view reads and writes through them.
 */
public abstract class MapCollections {

    public abstract int colGetSize();

    public abstract Object colGetEntry(int index, int offset);

    public abstract int colIndexOfKey(Object key);

    public abstract int colIndexOfValue(Object value);

    public abstract Map colGetMap();

    public abstract void colPut(Object key, Object value);

    public abstract Object colSetValue(int index, Object value);

    public abstract void colRemoveAt(int index);

    public abstract void colClear();

    public int size() {
        return colGetSize();
    }

    public Object valueAt(int index, int offset) {
        return colGetEntry(index, offset);
    }

    public Object get(int index, int offset) {
        return colGetEntry(index, offset);
    }

    public Object getPart(int index, int offset) {
        return colGetEntry(index, offset);
    }

    public Object setPart(int index, Object value) {
        return colSetValue(index, value);
    }

    public int indexOf(Object key) {
        return colIndexOfKey(key);
    }

    public Map getMap() {
        return colGetMap();
    }

    public void put(Object key, Object value) {
        colPut(key, value);
    }

    public void removeAt(int index) {
        colRemoveAt(index);
    }

    public void clear() {
        colClear();
    }

    /** Keys (offset 0) or values (offset 1) in index order. */
    public Object[] toArray(int offset) {
        int n = colGetSize();
        Object[] result = new Object[n];
        for (int i = 0; i < n; i++) {
            result[i] = colGetEntry(i, offset);
        }
        return result;
    }

    /** As toArray(offset), into array when it is large enough, else into a new one of its type. */
    public Object[] toArray(Object[] array, int offset) {
        int n = colGetSize();
        if (array.length < n) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), n);
        }
        for (int i = 0; i < n; i++) {
            array[i] = colGetEntry(i, offset);
        }
        if (array.length > n) {
            array[n] = null;
        }
        return array;
    }

    /** True when object is a set of the same size holding every element of set. */
    public static boolean equalsSet(Set set, Object object) {
        if (set == object) {
            return true;
        }
        if (!(object instanceof Set)) {
            return false;
        }
        Set other = (Set) object;
        try {
            return set.size() == other.size() && set.containsAll(other);
        } catch (NullPointerException | ClassCastException e) {
            return false;
        }
    }

    /** Removes from map every key not in collection; true when any was removed. */
    public static boolean retainAllIn(Map map, Collection collection) {
        int oldSize = map.size();
        Iterator it = map.keySet().iterator();
        while (it.hasNext()) {
            if (!collection.contains(it.next())) {
                it.remove();
            }
        }
        return oldSize != map.size();
    }
}
