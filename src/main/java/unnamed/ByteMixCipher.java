package unnamed;

/**
 * Part of the obfuscator's string hiding, named only by its decoy branches; it decodes nothing.
 */
public class ByteMixCipher {
    public void mix() {
    }

    public void mix(byte a, byte b) {
    }

    public void unmix(byte a, byte b) {
    }

    public void reportMissing(byte a, byte b) {
    }

    public void process(byte a, byte b) {
    }

    public void cipherBytes(byte a, byte b) {
    }

    public void clear(byte a, byte b) {
    }
}
