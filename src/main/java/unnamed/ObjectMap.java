package unnamed;

import java.util.HashMap;

/**
 * A hash map the guard branches put pairs into; resize keeps the capacity asked for.
 */
public class ObjectMap<K, V> extends HashMap<K, V> {
    public int capacity;

    public void resize(int capacity) {
        this.capacity = capacity;
    }
}
