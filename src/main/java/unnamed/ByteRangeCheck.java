package unnamed;

/**
 * Checks that two bytes are in order.
 */
public class ByteRangeCheck {
    public boolean check(byte low, byte high) {
        return (low & 0xFF) <= (high & 0xFF);
    }
}
