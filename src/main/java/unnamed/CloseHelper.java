package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that closes; it holds nothing.
 */
public class CloseHelper {
    public void close() {
    }
}
