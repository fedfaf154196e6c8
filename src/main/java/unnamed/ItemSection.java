package unnamed;

/**
 * Counts the times it is flushed.
 */
public class ItemSection {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void flush() {
        count++;
    }
}
