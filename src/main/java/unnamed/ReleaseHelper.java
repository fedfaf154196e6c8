package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that releases; it holds nothing.
 */
public class ReleaseHelper {
    public void release() {
    }
}
