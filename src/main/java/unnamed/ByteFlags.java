package unnamed;

/**
 * Named only by the obfuscator's decoy branches: flag bytes; it keeps none.
 */
public class ByteFlags {
    public void set(byte a, byte b) {
    }

    public void apply(byte a, byte b) {
    }
}
