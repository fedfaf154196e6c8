package unnamed;

/**
 * Notes that it was told to report.
 */
public class IntegerGuard {
    public boolean reported;

    public void report() {
        reported = true;
    }
}
