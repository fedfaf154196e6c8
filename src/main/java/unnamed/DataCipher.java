package unnamed;

/**
 * Part of the obfuscator's string hiding, named only by its decoy branches; it decodes nothing.
 */
public class DataCipher {
    public void reportMissing(byte a, byte b) {
    }

    public void apply(byte a, byte b) {
    }

    public void init(byte a, byte b) {
    }

    public void cipher(byte a, byte b) {
    }

    public void logError(byte a, byte b) {
    }

    public void encode(byte a, byte b) {
    }

    public void fail(byte a, byte b) {
    }

    public void mix() {
    }

    public void report(byte a, byte b) {
    }

    public void check(byte a, byte b) {
    }

    public void transform(byte a, byte b) {
    }

    public void scramble(byte a, byte b) {
    }

    public void verify(byte a, byte b) {
    }

    public void blend(byte a, byte b) {
    }

    public void swap(byte a, byte b) {
    }
}
