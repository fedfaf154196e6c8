package unnamed;

/**
 * Mixes pairs of bytes and keeps the last pair of values it is handed.
 */
public class LayerMixer {
    public byte first;
    public byte second;

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public void update(byte a, byte b) {
        first = a;
        second = b;
    }
}
