package unnamed;

/**
 * Byte scrambler of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ByteScrambler {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void reportMissing() {
        this.failed = true;
        this.calls++;
    }

    public void fail(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void scramble(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void scramble() {
        this.failed = true;
        this.calls++;
    }

    public void transform(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void clearState() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void fail() {
        this.failed = true;
        this.calls++;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void shuffle(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void log() {
        this.failed = true;
        this.calls++;
    }

    public void reset() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void reportError(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void commit(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
