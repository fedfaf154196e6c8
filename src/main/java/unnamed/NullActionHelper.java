package unnamed;

/**
 * Counts the missing actions it is told of.
 */
public class NullActionHelper {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void handleNull() {
        count++;
    }
}
