package unnamed;

/**
 * Counts how many times it was called on.
 */
public class SizeFallback {
    public int count;

    public void handle() {
        count++;
    }
}
