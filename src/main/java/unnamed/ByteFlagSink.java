package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a sink for flag bytes; it keeps none.
 */
public class ByteFlagSink {
    public void put(byte a, byte b) {
    }
}
