package unnamed;

/**
 * A pair of bytes combined in several ways; the last result is kept.
 */
public class DecoyFour {
    public int value;

    public void apply(byte a, byte b) { this.value = a + b; }
    public void check(byte a, byte b) { this.value = a == b ? 1 : 0; }
    public void clearState() { this.value = 0; }
    public void combine(byte a, byte b) { this.value = ((a & 0xFF) << 8) | (b & 0xFF); }
    public void combineBytes(byte a, byte b) { combine(a, b); }
    public void encode(byte a, byte b) { this.value = (a ^ b) & 0xFF; }
    public void guard(byte a, byte b) { this.value = Math.max(a, b); }
    public void init() { this.value = 0; }
    public void mix(byte a, byte b) { this.value = ((a << 4) ^ b) & 0xFF; }
    public void report(byte a, byte b) { DebugLog2.log("report " + a + " " + b); }
    public void reportBytes(byte a, byte b) { report(a, b); }
    public void reportError() { DebugLog2.log("error " + this.value); }
    public void reportState(byte a, byte b) { report(a, b); }
    public void reset() { this.value = 0; }
    public void scramble(byte a, byte b) { this.value = ((b & 0xFF) << 8) | (a & 0xFF); }
}
