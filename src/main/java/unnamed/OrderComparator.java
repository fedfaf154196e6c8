package unnamed;

/**
 * Orders objects by their text.
 */
public class OrderComparator {
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
