package unnamed;

/**
 * Block cipher of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class BlockCipher {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;
    public boolean failed;

    public void convert(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void run() {
        this.failed = true;
        this.calls++;
    }

    public void process(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void report(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void transformBlock(byte a, byte b) {
        this.first = a;
        this.second = b;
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

    public void apply(byte a, byte b) {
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

    public void warn(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void encode(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }

    public void init() {
        this.first = 0;
        this.second = 0;
        this.failed = false;
    }
}
