package unnamed;

/**
 * Orders entries by their text.
 */
public class EntryComparator {
    public int compare(Object a, Object b) {
        return String.valueOf(a).compareTo(String.valueOf(b));
    }
}
