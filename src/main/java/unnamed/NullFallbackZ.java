package unnamed;

/**
 * Fallback of the string hiding, called where a value came back null: it keeps the two key bytes of its last call and decodes nothing.
 */
public class NullFallbackZ {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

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

    public void reportPair(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void close(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void xor(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reset() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fallback(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void show() {
        this.failed = true;
        this.calls++;
    }

    public void check(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void flag(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void encode(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
