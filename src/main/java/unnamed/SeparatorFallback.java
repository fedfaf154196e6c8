package unnamed;

/**
 * Counts how many times it was called on.
 */
public class SeparatorFallback {
    public int count;

    public void handle() {
        count++;
    }
}
