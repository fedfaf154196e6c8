package unnamed;

/**
 * Named only by the obfuscator's decoy branches: a helper that closes a session; it holds none.
 */
public class SessionHelper {
    public void close() {
    }
}
