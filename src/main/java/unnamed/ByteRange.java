package unnamed;

/**
 * Holds a range of bytes and checks whether another lies inside it.
 */
public class ByteRange {
    public byte low;
    public byte high;

    public boolean check(byte low, byte high) {
        return low >= this.low && high <= this.high;
    }

    public void set(byte low, byte high) {
        this.low = low;
        this.high = high;
    }
}
