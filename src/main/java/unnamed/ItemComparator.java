package unnamed;

/**
 * Orders items by their text.
 */
public class ItemComparator {
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
