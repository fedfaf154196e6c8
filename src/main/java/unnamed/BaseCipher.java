package unnamed;

/**
 * Part of the obfuscator's string hiding, named only by its decoy branches; it decodes nothing.
 */
public class BaseCipher {
    public void mix(byte a, byte b) {
    }

    public void fail(byte a, byte b) {
    }

    public void reportMissing(int code) {
    }
}
