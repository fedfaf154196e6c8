package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report missing.
 */
public class ListRefresh {
    public int first;
    public int second;
    public boolean missing;

    public void reportMissing(int a, int b) {
        first = a;
        second = b;
        missing = true;
    }
}
