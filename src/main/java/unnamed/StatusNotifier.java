package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to notify status.
 */
public class StatusNotifier {
    public byte first;
    public byte second;
    public boolean reported;

    public void notifyStatus(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
