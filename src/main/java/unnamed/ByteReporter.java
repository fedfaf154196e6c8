package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report.
 */
public class ByteReporter {
    public byte first;
    public byte second;
    public boolean reported;

    public void report(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
