package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report bytes or report
 * error.
 */
public class ResultReporter {
    public byte first;
    public byte second;
    public boolean reported;
    public boolean errorReported;

    public void reportBytes(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }

    public void reportError(byte a, byte b) {
        first = a;
        second = b;
        errorReported = true;
    }
}
