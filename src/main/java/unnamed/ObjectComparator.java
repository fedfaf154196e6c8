package unnamed;

import java.util.Comparator;

/**
 * Orders objects by their hash codes.
 */
public class ObjectComparator implements Comparator<Object> {
    @Override
    public int compare(Object first, Object second) {
        return Integer.compare(first.hashCode(), second.hashCode());
    }
}
