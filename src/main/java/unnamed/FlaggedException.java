package unnamed;

import java.io.IOException;

/**
 * A failure the client reports as it is: a map or a unit that cannot be loaded, or data that
 * cannot be read. It passes through the wrappers that add the map name to other failures.
 */
public class FlaggedException extends RuntimeException {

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
