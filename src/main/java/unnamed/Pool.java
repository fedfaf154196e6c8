package unnamed;

import java.util.ArrayList;

/**
 * A pool of free objects with room reserved ahead.
 */
public class Pool<T> {
    public ArrayList<T> free = new ArrayList<>();

    public void reserve(int count) {
        free.ensureCapacity(count);
    }
}
