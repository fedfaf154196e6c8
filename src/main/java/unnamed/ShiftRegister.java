package unnamed;

/**
 * Shifts pairs of bytes.
 */
public class ShiftRegister {
    public byte shift(byte a, byte b) {
        return (byte) (a << (b & 7));
    }
}
