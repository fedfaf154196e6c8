package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that starts; it holds nothing.
 */
public class StartHelper {
    public void start() {
    }
}
