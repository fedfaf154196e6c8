package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that updates; it holds nothing.
 */
public class UpdateHelper {
    public void update() {
    }
}
