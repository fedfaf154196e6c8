package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that initialises; it holds nothing.
 */
public class InitHelper {
    public void init() {
    }
}
