package unnamed;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class NullGuardStub20 {
    public int calls;
    public Object[] last;

    public void check() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void check(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void fail(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void guard(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void log() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void logCode(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void obfuscate(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void ping() {
        this.calls++;
        this.last = new Object[]{};
    }

    public void report(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportNull(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reportState(byte p0, byte p1) {
        this.calls++;
        this.last = new Object[]{p0, p1};
    }

    public void reset() {
        this.calls++;
        this.last = new Object[]{};
    }
}
