package unnamed;

/**
 * Range decoder of the string hiding; it keeps the pair it is given and decodes nothing.
 */
public class ScrambledRangeDecoder {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void commit(byte a, byte b) {
        first = a;
        second = b;
    }

    public void decode(byte a, byte b) {
        first = a;
        second = b;
    }

    public void fail(byte a, byte b) {
        first = a;
        second = b;
    }

    public void process(byte a, byte b) {
        first = a;
        second = b;
    }

    public void shuffle(byte a, byte b) {
        first = a;
        second = b;
    }
}
