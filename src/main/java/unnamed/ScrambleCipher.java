package unnamed;

/**
 * Scramble cipher of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ScrambleCipher {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void apply(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void obfuscate(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void fail() {
        this.failed = true;
        this.calls++;
    }

    public void fail(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reportMissing(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void release() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void reset(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void shuffle(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void mask(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reset() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void encode(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void clearAll() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }

    public void guard(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
