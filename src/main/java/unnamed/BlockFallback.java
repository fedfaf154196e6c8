package unnamed;

/**
 * Counts how many times it was called on.
 */
public class BlockFallback {
    public int count;

    public void handle() {
        count++;
    }
}
