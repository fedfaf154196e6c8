package unnamed;

/**
 * Keeps the last pair of values it is handed.
 */
public class RowWriter {
    public byte first;
    public byte second;

    public void update(byte a, byte b) {
        first = a;
        second = b;
    }
}
