package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A small list the guard branches put objects into. head starts the chain ChainedIterator walks;
 * the objects handed in are kept in order in items.
 */
public class ObjectHelper<T> implements Iterable<Object> {
    public ListNode head;
    public final ArrayList<Object> items = new ArrayList<Object>();

    public void add(Object value) {
        this.items.add(value);
    }

    public void put(Object value) {
        add(value);
    }

    public void offer(Object value) {
        add(value);
    }

    public void wrap(Object value) {
        add(value);
    }

    public void guard(Object value) {
        add(value);
    }

    public void check(Object value) {
        add(value);
    }

    public void pair(Object first, Object second) {
        add(first);
        add(second);
    }

    public void attach(Object first, Object second) {
        pair(first, second);
    }

    public void eq(Object first, Object second) {
        pair(first, second);
    }

    public void check(Object first, Object second) {
        pair(first, second);
    }

    /** True when nothing has been put in. */
    public boolean check() {
        return this.items.isEmpty();
    }

    public void reset() {
        this.items.clear();
        this.head = null;
    }

    public void dispose() {
        reset();
    }

    @Override
    public Iterator<Object> iterator() {
        return new ChainedIterator(this);
    }
}
