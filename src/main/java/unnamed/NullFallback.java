package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report missing.
 */
public class NullFallback {
    public byte first;
    public byte second;
    public boolean missing;

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
        missing = true;
    }
}
