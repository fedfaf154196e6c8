package unnamed;

/**
 * Table cipher of the string hiding; it keeps the pair it is given and decodes nothing.
 */
public class TableCipher {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void apply(byte a, byte b) {
        first = a;
        second = b;
    }

    public void checkPair(byte a, byte b) {
        first = a;
        second = b;
    }

    public void cipher(byte a, byte b) {
        first = a;
        second = b;
    }

    public void clearCache() {
        count++;
    }

    public void close() {
        count++;
    }

    public void configure(byte a, byte b) {
        first = a;
        second = b;
    }

    public void encode(byte a, byte b) {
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

    public void init(byte a, byte b) {
        first = a;
        second = b;
    }

    public void report(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportPair(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reset() {
        count++;
    }

    public void run() {
        count++;
    }

    public void run(byte a, byte b) {
        first = a;
        second = b;
    }

    public void shuffle(byte a, byte b) {
        first = a;
        second = b;
    }

    public void update(byte a, byte b) {
        first = a;
        second = b;
    }
}
