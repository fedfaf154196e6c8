package unnamed;

/**
 * Keeps the last pair of values it is handed.
 */
public class MarkerPair {
    public byte first;
    public byte second;

    public void mark(byte a, byte b) {
        first = a;
        second = b;
    }
}
