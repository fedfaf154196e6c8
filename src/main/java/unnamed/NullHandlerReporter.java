package unnamed;

/**
 * Notes that it was told to report.
 */
public class NullHandlerReporter {
    public boolean reported;

    public void report() {
        reported = true;
    }
}
