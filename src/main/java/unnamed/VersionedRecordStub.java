package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to report pair.
 */
public class VersionedRecordStub {
    public byte first;
    public byte second;
    public boolean reported;

    public void reportPair(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
