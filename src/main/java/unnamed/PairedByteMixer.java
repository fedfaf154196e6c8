package unnamed;

/**
 * Mixes a pair of bytes for the string hiding; it keeps the pair and decodes nothing.
 */
public class PairedByteMixer {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void combine(byte a, byte b) {
        first = a;
        second = b;
    }

    public void mix(byte a, byte b) {
        first = a;
        second = b;
    }

    public void shuffle(byte a, byte b) {
        first = a;
        second = b;
    }
}
