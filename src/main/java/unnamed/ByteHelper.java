package unnamed;

/**
 * Byte helper of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ByteHelper {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void transform(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fail(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void write(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fail() {
        this.failed = true;
        this.calls++;
    }

    public void apply(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reportState(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void shuffle(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reset() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }
}
