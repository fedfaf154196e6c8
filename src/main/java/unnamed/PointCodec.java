package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report error.
 */
public class PointCodec {
    public byte first;
    public byte second;
    public boolean errorReported;

    public void reportError(byte a, byte b) {
        first = a;
        second = b;
        errorReported = true;
    }
}
