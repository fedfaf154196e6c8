package unnamed;

/**
 * Byte cipher of the string hiding; it keeps the pair it is given and decodes nothing.
 */
public class ByteCipher {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void apply(byte a, byte b) {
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

    public void guard(byte a, byte b) {
        first = a;
        second = b;
    }

    public void mix() {
        count++;
    }

    public void mix(byte a, byte b) {
        first = a;
        second = b;
    }

    public void obfuscate(byte a, byte b) {
        first = a;
        second = b;
    }

    public void process(byte a, byte b) {
        first = a;
        second = b;
    }

    public void report(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportFlags(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
    }

    public void shuffle(byte a, byte b) {
        first = a;
        second = b;
    }

    public void verify(byte a, byte b) {
        first = a;
        second = b;
    }
}
