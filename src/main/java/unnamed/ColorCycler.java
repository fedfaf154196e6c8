package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to fail.
 */
public class ColorCycler {
    public byte first;
    public byte second;
    public boolean failed;

    public void fail(byte a, byte b) {
        first = a;
        second = b;
        failed = true;
    }
}
