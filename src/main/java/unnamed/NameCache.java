package unnamed;

import java.util.HashMap;

/**
 * A cache of names by id, emptied on clear.
 */
public class NameCache {
    public HashMap<Integer, String> names = new HashMap<>();

    public void clear() {
        names.clear();
    }
}
