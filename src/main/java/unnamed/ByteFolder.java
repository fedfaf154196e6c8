package unnamed;

/**
 * Mixes pairs of bytes, keeps the last pair of values it is handed and notes that it was told to
 * report missing.
 */
public class ByteFolder {
    public byte first;
    public byte second;
    public boolean missing;

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public void reportMissing(byte a, byte b) {
        first = a;
        second = b;
        missing = true;
    }
}
