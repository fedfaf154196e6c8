package unnamed;

/**
 * Keeps the last pair of values it is handed.
 */
public class EmitterFlags {
    public byte first;
    public byte second;

    public void set(byte a, byte b) {
        first = a;
        second = b;
    }
}
