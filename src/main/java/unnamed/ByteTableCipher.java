package unnamed;

/**
 * Byte table cipher of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ByteTableCipher {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;

    public void transform(byte a, byte b) {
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

    public void encode(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void encrypt(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void rotate(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void swap(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void mix(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void decode(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void reset(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
