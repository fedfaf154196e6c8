package unnamed;

/**
 * Rotates and swaps pairs of bytes, keeps the last pair of values it is handed and notes that it
 * was told to report missing.
 */
public class ByteRotator {
    public byte first;
    public byte second;
    public boolean missing;

    public void reportMissing() {
        missing = true;
    }

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
        missing = true;
    }

    public byte rotate(byte a, byte b) {
        return (byte) ((a & 0xFF) << (b & 7) | (a & 0xFF) >>> (8 - (b & 7)));
    }

    public int swap(byte a, byte b) {
        return (b & 0xFF) << 8 | (a & 0xFF);
    }
}
