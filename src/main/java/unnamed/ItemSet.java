package unnamed;

import java.util.HashSet;

/**
 * A set of items.
 */
public class ItemSet<T> {
    public HashSet<T> items = new HashSet<>();

    public boolean remove(Object item) {
        return items.remove(item);
    }
}
