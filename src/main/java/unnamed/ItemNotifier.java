package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report state.
 */
public class ItemNotifier {
    public byte first;
    public byte second;
    public boolean reported;

    public void reportState(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
