package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a target for byte pairs; it keeps none.
 */
public class BytePairTarget {
    public void set(byte a, byte b) {
    }
}
