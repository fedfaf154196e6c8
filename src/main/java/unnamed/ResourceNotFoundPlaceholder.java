package unnamed;

/**
 * Keeps the last pair of values it is handed, notes that it was told to handle and zeroes its state
 * when told to reset.
 */
public class ResourceNotFoundPlaceholder {
    public byte first;
    public byte second;
    public boolean handled;

    public void handle(byte a, byte b) {
        first = a;
        second = b;
        handled = true;
    }

    public void reset() {
        first = 0;
        second = 0;
        handled = false;
    }
}
