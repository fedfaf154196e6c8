package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that flushes; it holds nothing.
 */
public class FlushHelper {
    public void flush() {
    }
}
