package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Walks the keys (offset 0) or values (offset 1) of a MapCollections by index; remove writes
 * through.
 */
public class MapCollectionIterator<T> implements Iterator<T> {
    public final MapCollections collections;
    public final int offset;
    public int size;
    public int index;
    public boolean canRemove;

    public MapCollectionIterator(MapCollections collections, int offset) {
        this.collections = collections;
        this.offset = offset;
        this.size = collections.size();
    }

    @Override
    public boolean hasNext() {
        return index < size;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        T result = (T) collections.getPart(index, offset);
        index++;
        canRemove = true;
        return result;
    }

    @Override
    public void remove() {
        if (!canRemove) {
            throw new IllegalStateException();
        }
        index--;
        size--;
        canRemove = false;
        collections.removeAt(index);
    }
}
