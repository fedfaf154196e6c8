package unnamed;

/**
 * Part of the obfuscator's string hiding, named only by its decoy branches; it decodes nothing.
 */
public class ByteCipherTable {
    public void flush() {
    }

    public void apply(byte a, byte b) {
    }

    public void scramble(byte a, byte b) {
    }

    public void mix(byte a, byte b) {
    }

    public void mixBytes(byte a, byte b) {
    }

    public void reset() {
    }

    public void reportBytes(byte a, byte b) {
    }

    public void verify(byte a, byte b) {
    }

    public void report(byte a, byte b) {
    }

    public void fail(byte a, byte b) {
    }

    public void encode(byte a, byte b) {
    }
}
