package unnamed;

/**
 * Named only by the obfuscator's decoy branches: the handler of a missing table; it has nothing to do.
 */
public class MissingTableHandler {
    public void handle() {
    }
}
