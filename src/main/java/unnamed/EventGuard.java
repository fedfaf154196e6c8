package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report event or report
 * pair.
 */
public class EventGuard {
    public byte first;
    public byte second;
    public boolean eventReported;
    public boolean reported;

    public void reportEvent() {
        eventReported = true;
    }

    public void reportPair(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
