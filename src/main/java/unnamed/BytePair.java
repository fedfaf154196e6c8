package unnamed;

/**
 * A pair of bytes: set stores them, swap stores them the other way round.
 */
public class BytePair {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void set(byte a, byte b) {
        first = a;
        second = b;
    }

    public void swap(byte a, byte b) {
        first = b;
        second = a;
    }
}
