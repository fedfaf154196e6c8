package unnamed;

import java.util.Map;

/**
 * A list seen through an adapter: the list operations the views use, each handed to what the
 * adapter wraps.
 */
public abstract class CollectionAdapter {
    public abstract Object set(int i, Object o);

    public abstract int indexOf(Object o);

    public abstract Map<Object, Object> asMap();

    public abstract int lastIndexOf(Object o);

    public abstract void remove(int index);

    public abstract void clear();

    public abstract void add(Object o, Object o1);

    public abstract Object getItem(int i, int i1);

    public abstract int size();
}
