package unnamed;

/**
 * Mixes pairs of bytes and notes that it was told to flush.
 */
public class LogBuffer {
    public boolean flushed;

    public void flush() {
        flushed = true;
    }

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }
}
