package unnamed;

/**
 * Counts the times it is run.
 */
public class NullFallbackT {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void run() {
        count++;
    }
}
