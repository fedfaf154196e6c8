package unnamed;

/**
 * Blends a pair of bytes for the string hiding; it keeps the pair and decodes nothing.
 */
public class ByteBlender {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void blend(byte a, byte b) {
        first = a;
        second = b;
    }

    public void fail(byte a, byte b) {
        first = a;
        second = b;
    }

    public void mix(byte a, byte b) {
        first = a;
        second = b;
    }
}
