package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to handle.
 */
public class IntPairHandler {
    public int first;
    public int second;
    public boolean handled;

    public void handle(int a, int b) {
        first = a;
        second = b;
        handled = true;
    }
}
