package unnamed;

/**
 * Counts the errors reported to it.
 */
public class ErrorReporterV {
    public int reported;

    public void report() {
        reported++;
    }
}
