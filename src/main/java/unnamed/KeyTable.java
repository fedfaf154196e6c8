package unnamed;

/**
 * Table of the keys of the data files: keyFor gives the key a file is read with (0, files are
 * stored plain). The other calls only count.
 */
public class KeyTable {
    public int calls;
    public byte[] last;

    public int keyFor(String path) {
        return 0;
    }

    public void clear() { this.calls++; }
    public void clearState() { this.calls++; }
    public void reset() { this.calls++; }
    public void fail() { this.calls++; }
    public void substitute() { this.calls++; }
    public void configure(byte a, byte b) { record(a, b); }
    public void fail(byte a, byte b) { record(a, b); }
    public void lookup(byte a, byte b) { record(a, b); }
    public void mix(byte a, byte b) { record(a, b); }
    public void report(byte a, byte b) { record(a, b); }
    public void reportPair(byte a, byte b) { record(a, b); }
    public void scramble(byte a, byte b) { record(a, b); }

    public void record(byte a, byte b) {
        this.calls++;
        this.last = new byte[]{a, b};
    }
}
