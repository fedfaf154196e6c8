package unnamed;

/**
 * Mixes a pair of bytes for the string hiding; it keeps the pair and decodes nothing.
 */
public class ByteMixer {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void check(byte a, byte b) {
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

    public void mix() {
        count++;
    }

    public void reportMissing() {
        count++;
    }

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportPair(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportState(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reset() {
        count++;
    }

    public void rotate(byte a, byte b) {
        first = a;
        second = b;
    }

    public void swap(byte a, byte b) {
        first = a;
        second = b;
    }
}
