package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report.
 */
public class ValuePair {
    public int first;
    public int second;
    public boolean reported;

    public void report(int a, int b) {
        first = a;
        second = b;
        reported = true;
    }

    public void set(int a, int b) {
        first = a;
        second = b;
    }
}
