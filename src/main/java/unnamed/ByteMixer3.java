package unnamed;

/**
 * Byte mixer of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ByteMixer3 {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void transform(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void obfuscate() {
        this.failed = true;
        this.calls++;
    }

    public void obfuscate(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void check(byte a, byte b) {
        this.first = a;
        this.second = b;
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

    public void fail(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reportError() {
        this.failed = true;
        this.calls++;
    }

    public void encode(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void mixBytes(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void blend(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void rotate(byte a, byte b) {
        this.first = a;
        this.second = b;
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

    public void guard(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void guardAlt(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
