package unnamed;

/**
 * Keyed cipher of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class KeyedCipher {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void cipher(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void update(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void release() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void blockSize() {
        this.failed = true;
        this.calls++;
    }

    public void apply(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reset() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void report() {
        this.failed = true;
        this.calls++;
    }

    public void configure(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fail(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void report(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void transform(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fail() {
        this.failed = true;
        this.calls++;
    }

    public void xor(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void swap(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void handle() {
        this.failed = true;
        this.calls++;
    }
}
