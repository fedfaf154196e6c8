package unnamed;

/**
 * A back reference that points before the start of the window.
 */
public class OutOfRangeException extends java.io.IOException {
    public OutOfRangeException() {
        super("Back reference out of range");
    }
}
