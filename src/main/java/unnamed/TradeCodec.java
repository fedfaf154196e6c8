package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report flags.
 */
public class TradeCodec {
    public byte first;
    public byte second;
    public boolean reported;

    public void reportFlags(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
