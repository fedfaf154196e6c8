package unnamed;

/**
 * Combines pairs of bytes and keeps the last pair of values it is handed.
 */
public class KeyMixer {
    public byte first;
    public byte second;

    public int combine(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public void update(byte a, byte b) {
        first = a;
        second = b;
    }
}
