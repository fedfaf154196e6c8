package unnamed;

import java.io.IOException;

/**
 * An IOException that carries a text message.
 */
public class ChainedIOException extends IOException {
    public ChainedIOException(String message) {
        super(message);
    }
}
