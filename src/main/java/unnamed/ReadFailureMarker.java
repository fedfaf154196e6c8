package unnamed;

/**
 * Keeps the last pair of values it is handed.
 */
public class ReadFailureMarker {
    public byte first;
    public byte second;

    public void flag(byte a, byte b) {
        first = a;
        second = b;
    }
}
