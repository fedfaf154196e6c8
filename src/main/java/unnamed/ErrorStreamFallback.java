package unnamed;

/**
 * Counts how many times it was called on.
 */
public class ErrorStreamFallback {
    public int count;

    public void handle() {
        count++;
    }
}
