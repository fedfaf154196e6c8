package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * A first-in, first-out queue of items.
 */
public class ItemQueue<T> {
    public ArrayDeque<T> items = new ArrayDeque<>();

    public boolean add(T item) {
        return items.add(item);
    }

    public void enqueue(T item) {
        items.addLast(item);
    }

    public Iterator<T> iterator() {
        return items.iterator();
    }

    public int size() {
        return items.size();
    }

    public <E> E[] toArray(E[] array) {
        return items.toArray(array);
    }
}
