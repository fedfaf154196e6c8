package unnamed;

import java.util.Collection;
import java.util.HashMap;

/**
 * A table of values under keys.
 */
public class ValueTable {
    public HashMap<Object, Object> entries = new HashMap<>();

    public Collection<Object> values() {
        return entries.values();
    }
}
