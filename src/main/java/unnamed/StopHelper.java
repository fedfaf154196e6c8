package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that stops; it holds nothing.
 */
public class StopHelper {
    public void stop() {
    }
}
