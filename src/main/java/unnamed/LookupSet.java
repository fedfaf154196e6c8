package unnamed;

import java.util.HashSet;

/**
 * A set used for membership lookups.
 */
public class LookupSet {
    public HashSet<Object> entries = new HashSet<>();

    public boolean contains(Object o) {
        return entries.contains(o);
    }
}
