package unnamed;

/** TODO */
public class PetGrowthTable {
    public int lookup(byte p0, byte p1) {
        return 0;
    }

    public void validate(byte p0, byte p1) {
    }

    public void fail(byte p0, byte p1) {
    }

    public void record(byte p0, byte p1) {
    }

    public void report(byte p0, byte p1) {
    }

    public void grow(byte p0, byte p1) {
    }

    public void run(byte p0, byte p1) {
    }

    public void scramble(byte p0, byte p1) {
    }

    public void lookupGrowth(byte p0, byte p1) {
    }

    public void blend(byte p0, byte p1) {
    }

    public void swap(byte p0, byte p1) {
    }

    public void reportError(byte p0, byte p1) {
    }

    public void nextWaypoint() {
    }

    public void report() {
    }

}
