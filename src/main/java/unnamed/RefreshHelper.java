package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that refreshes; it holds nothing.
 */
public class RefreshHelper {
    public void refresh() {
    }
}
