package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report or report
 * missing.
 */
public class ErrorReporter {
    public int first;
    public int second;
    public boolean reported;
    public boolean missing;

    public void report() {
        reported = true;
    }

    public void report(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }

    public void report(int a, int b) {
        first = a;
        second = b;
        reported = true;
    }

    public void reportMissing() {
        missing = true;
    }
}
