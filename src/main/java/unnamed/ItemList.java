package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A list of items.
 */
public class ItemList<T> {
    public ArrayList<T> items = new ArrayList<>();

    public boolean add(T item) {
        return items.add(item);
    }

    public int getCount() {
        return items.size();
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public Iterator<T> iterator() {
        return items.iterator();
    }
}
