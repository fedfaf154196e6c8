package unnamed;

/**
 * Keeps the last pair of values it is handed and notes that it was told to refresh, report or
 * report flags.
 */
public class ListRefresher {
    public byte first;
    public byte second;
    public boolean refreshed;
    public boolean reported;

    public void refresh() {
        refreshed = true;
    }

    public void report(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }

    public void reportFlags(byte a, byte b) {
        first = a;
        second = b;
        reported = true;
    }
}
