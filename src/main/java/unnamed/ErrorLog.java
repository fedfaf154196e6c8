package unnamed;

import java.util.Arrays;
import java.util.Iterator;

/**
 * A growing list of logged entries (messages, objects, codes) kept in an array; size is the count
 * in use.
 */
public class ErrorLog<T> {
    public Object[] array = new Object[8];
    public int size;
    public int failures;

    public void add(Object entry) {
        if (size == array.length) array = Arrays.copyOf(array, size * 2);
        array[size++] = entry;
    }

    public void clear() {
        Arrays.fill(array, 0, size, null);
        size = 0;
    }

    public boolean contains(Object o) {
        return indexOf(o) >= 0;
    }

    public void fail() {
        failures++;
    }

    public int indexOf(Object o) {
        for (int i = 0; i < size; i++) {
            if (o == null ? array[i] == null : o.equals(array[i])) return i;
        }
        return -1;
    }

    public boolean isEmpty() {
        return size == 0;
    }

    public Iterator<Object> iterator() {
        return Arrays.asList(toArray()).iterator();
    }

    public void log(Object entry) {
        add(entry);
    }

    /** A message goes to the debug log. */
    public static void log(String message) {
        DebugLog2.log(message);
    }

    public void log(int code) {
        add(code);
    }

    public boolean remove(Object o) {
        int i = indexOf(o);
        if (i < 0) return false;
        removeAt(i);
        return true;
    }

    public void removeAt(int index) {
        System.arraycopy(array, index + 1, array, index, size - index - 1);
        array[--size] = null;
    }

    public void reportObject(Object entry) {
        add(entry);
    }

    public int size() {
        return size;
    }

    public Object[] toArray() {
        return Arrays.copyOf(array, size);
    }

    public Object[] toArray(Object[] target) {
        if (target.length < size) return toArray();
        System.arraycopy(array, 0, target, 0, size);
        return target;
    }

    /** Keeps only the first count entries. */
    public void trim(int count) {
        while (size > Math.max(count, 0)) {
            array[--size] = null;
        }
    }
}
