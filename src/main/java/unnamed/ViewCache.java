package unnamed;

import java.util.HashMap;

/**
 * A cache of views by id, emptied on clear.
 */
public class ViewCache<T> {
    public HashMap<Integer, T> views = new HashMap<>();

    public void clear() {
        views.clear();
    }
}
