package unnamed;

/**
 * Byte mixer of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ByteMixer2 {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void check(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void report() {
        this.failed = true;
        this.calls++;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fail() {
        this.failed = true;
        this.calls++;
    }

    public void mix() {
        this.failed = true;
        this.calls++;
    }

    public void clearAll() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void handle() {
        this.failed = true;
        this.calls++;
    }

    public void shuffle(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void report(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
