package unnamed;

/**
 * Merges and mixes pairs of bytes, keeps the last pair of values it is handed and notes that it was
 * told to report error.
 */
public class TileCodec {
    public byte first;
    public byte second;
    public boolean errorReported;

    public int merge(byte a, byte b) {
        return (a & 0xFF) << 8 | (b & 0xFF);
    }

    public byte mix(byte a, byte b) {
        return (byte) (a ^ b);
    }

    public void reportError(byte a, byte b) {
        first = a;
        second = b;
        errorReported = true;
    }
}
