package unnamed;

/**
 * Shuffles a pair of bytes for the string hiding; it keeps the pair and decodes nothing.
 */
public class ByteShuffler {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void combine(byte a, byte b) {
        first = a;
        second = b;
    }

    public void fail() {
        count++;
    }

    public void fail(byte a, byte b) {
        first = a;
        second = b;
    }

    public void mix(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reset() {
        count++;
    }

    public void shuffle(byte a, byte b) {
        first = a;
        second = b;
    }

    public void swap(byte a, byte b) {
        first = a;
        second = b;
    }

    public void transform(byte a, byte b) {
        first = a;
        second = b;
    }
}
