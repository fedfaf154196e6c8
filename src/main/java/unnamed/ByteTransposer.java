package unnamed;

/**
 * Byte transposer of the string hiding: it keeps the two key bytes of its last call and decodes nothing.
 */
public class ByteTransposer {
    /** What the last call passed, how many calls were made and whether one failed. */
    public byte first;
    public byte second;
    public int calls;

    public void transpose(byte a, byte b) {
        this.first = a;
        this.second = b;
        this.calls++;
    }
}
