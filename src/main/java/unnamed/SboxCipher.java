package unnamed;

/**
 * S-box cipher of the string hiding; it keeps the values it is given and decodes nothing.
 */
public class SboxCipher {
    public int first;
    public int second;
    public int count;
    public Object last;

    public void mix(byte a, byte b) {
        first = a;
        second = b;
    }

    public void raise(int a, int b, int c) {
        first = a;
        second = b;
    }

    public void report(byte a, byte b) {
        first = a;
        second = b;
    }

    public void reportPair(byte a, byte b) {
        first = a;
        second = b;
    }

    public void rotate(int a, boolean b) {
        first = a;
    }

    public void scramble(byte a, byte b) {
        first = a;
        second = b;
    }

    public void substitute() {
        count++;
    }

    public void substitute(byte a, byte b) {
        first = a;
        second = b;
    }

    public void substitute(int a, int b) {
        first = a;
        second = b;
    }

    public void transform(byte a, byte b) {
        first = a;
        second = b;
    }

    @Override
    public SboxCipher clone() {
        SboxCipher copy = new SboxCipher();
        copy.first = first;
        copy.second = second;
        return copy;
    }
}
