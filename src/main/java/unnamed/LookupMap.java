package unnamed;

import java.util.HashMap;
import java.util.Set;

/**
 * A map used for lookups by key.
 */
public class LookupMap {
    public HashMap<Object, Object> entries = new HashMap<>();

    public Set<Object> keySet() {
        return entries.keySet();
    }
}
