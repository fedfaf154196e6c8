package unnamed;

import java.io.IOException;

/**
 * Keeps the calls made on it: how many, and the arguments of the last one.
 */
public class FlaggedException extends Exception {
    public int calls;
    public Object[] last;

    public FlaggedException(CloneNotSupportedException cause) {
        super(cause);
    }

    public FlaggedException(IOException cause) {
        super(cause);
    }

    public FlaggedException(String message) {
        super(message);
    }

    public FlaggedException() {
    }
}
