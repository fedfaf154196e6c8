package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that closes and cleans; it holds nothing.
 */
public class CleanupHelper {
    public void close() {
    }

    public void clean() {
    }
}
