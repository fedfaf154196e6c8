package unnamed;

/**
 * Counts the builds asked of it; clear starts again.
 */
public class BuilderHelper {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void build() {
        count++;
    }

    public void fail() {
        count++;
    }

    public void clear() {
        count = 0;
    }
}
