package unnamed;

/**
 * Keeps the last pair of codes it was given and how many it has been given.
 */
public class ActionHelper {
    public byte first;
    public byte second;
    public int count;

    private void record(byte a, byte b) {
        first = a;
        second = b;
        count++;
    }

    public void fail(byte a, byte b) {
        record(a, b);
    }

    public void mix(byte a, byte b) {
        record(a, b);
    }

    public void check(byte a, byte b) {
        record(a, b);
    }

    public void report(byte a, byte b) {
        record(a, b);
    }

    public void apply(byte a, byte b) {
        record(a, b);
    }

    public void combine(byte a, byte b) {
        record(a, b);
    }

    public void compute(byte a, byte b) {
        record(a, b);
    }

    public void logCode(byte a, byte b) {
        record(a, b);
    }

    public void run(byte a, byte b) {
        record(a, b);
    }

    public void applyAction(byte a, byte b) {
        record(a, b);
    }

    public void reject(byte a, byte b) {
        record(a, b);
    }

    public void verify(byte a, byte b) {
        record(a, b);
    }

    public void flag(byte a, byte b) {
        record(a, b);
    }

    public void decode(byte a, byte b) {
        record(a, b);
    }

    public void apply() {
        count++;
    }

    public void fail() {
        count++;
    }

    public void log() {
        DebugLog2.log("codes " + first + " " + second + " (" + count + ")");
    }
}
