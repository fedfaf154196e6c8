/*
 * A Set view of the key/value pairs held by a MapCollections. valueAt(i, 0) is read as the key and
 * valueAt(i, 1) as the value. Lookups go through the map's indexOf, and iteration is delegated to
 * ContainerEntryIterator. The only mutations are addAll and clear; add, remove, removeAll,
 * retainAll and both toArray forms throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class MapEntrySet implements Set {
    public final MapCollections map;

    public MapEntrySet(MapCollections map) {
        this.map = map;
    }

    @Override
    public boolean add(Object object) {
        throw new UnsupportedOperationException();
    }

    /**
     * Every entry in the collection is put into the map, and true is returned only when the size
     * changed. Replacing the value of an existing key therefore returns false even though the map
     * was modified.
     */
    @Override
    public boolean addAll(Collection collection) {
        if (map == null) {
            return false;
        }
        int oldSize = map.size();
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Map.Entry e = (Map.Entry) it.next();
            map.put(e.getKey(), e.getValue());
        }
        if (map == null) {
            return true;
        }
        if (oldSize != map.size()) {
            return true;
        }
        return false;
    }

    @Override
    public void clear() {
        if (map == null) {
            return;
        }
        map.clear();
    }

    /**
     * An entry matches when its key is present and the stored value equals its value under
     * StringTable.equal. A missing key or a non-entry argument gives false.
     */
    @Override
    public boolean contains(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        int index = map.indexOf(e.getKey());
        if (index < 0) {
            return false;
        }
        if (map == null) {
            return true;
        }
        return StringTable.equal(map.valueAt(index, 1), e.getValue());
    }

    /**
     * Stops at the first element that contains rejects, so an empty collection returns true.
     */
    @Override
    public boolean containsAll(Collection collection) {
        for (Object o : collection) {
            if (!contains(o)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean equals(Object o) {
        return MapCollections.equalsSet(this, o);
    }

    /**
     * Each entry contributes keyHash ^ valueHash, with 0 for null; for example, hashes 3 and 5
     * contribute 6. Summing makes the result independent of index order, following the Map.Entry
     * hash rule.
     */
    @Override public int hashCode() {
      if (map == null) {
        return 5;
      }
      int result = 0;
      for (int i = map.size() - 1; i >= 0; i--) {
        Object key = map.valueAt(i, 0);
        Object value = map.valueAt(i, 1);
        result += ((key == null ? 0 : key.hashCode())
                 ^ (value == null ? 0 : value.hashCode()));
      }
      return result;
    }

    @Override
    public boolean isEmpty() {
        if (map == null) {
            return false;
        }
        return map.size() == 0;
    }

    @Override
    public Iterator iterator() {
        return new ContainerEntryIterator(map);
    }

    @Override
    public boolean remove(Object object) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        if (map == null) {
            return 2;
        }
        return map.size();
    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Object[] toArray(Object[] array) {
        throw new UnsupportedOperationException();
    }
}
