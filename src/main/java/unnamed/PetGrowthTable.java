package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a table of two-byte steps. Each call keeps the
 * pair it was given; report and nextWaypoint clear it.
 */
public class PetGrowthTable {
    public byte first;
    public byte second;

    public void validate(byte a, byte b) {
        keep(a, b);
    }

    public void fail(byte a, byte b) {
        keep(a, b);
    }

    public void record(byte a, byte b) {
        keep(a, b);
    }

    public void report(byte a, byte b) {
        keep(a, b);
    }

    public void run(byte a, byte b) {
        keep(a, b);
    }

    public void scramble(byte a, byte b) {
        keep(a, b);
    }

    public void grow(byte a, byte b) {
        keep(a, b);
    }

    public void lookupGrowth(byte a, byte b) {
        keep(a, b);
    }

    public void blend(byte a, byte b) {
        keep(a, b);
    }

    public void swap(byte a, byte b) {
        keep(b, a);
    }

    public void reportError(byte a, byte b) {
        keep(a, b);
    }

    public void nextWaypoint() {
        keep((byte) 0, (byte) 0);
    }

    public void report() {
        keep((byte) 0, (byte) 0);
    }

    private void keep(byte a, byte b) {
        this.first = a;
        this.second = b;
    }
}
