package unnamed;

import java.io.IOException;

/**
 * A compressed stream that does not start as its format requires.
 */
public class InvalidStreamException extends IOException {
    public InvalidStreamException() {
        super("Invalid compressed stream");
    }
}
