package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to handle.
 */
public class BytePairHandler {
    public byte first;
    public byte second;
    public boolean handled;

    public void handle(byte a, byte b) {
        first = a;
        second = b;
        handled = true;
    }
}
