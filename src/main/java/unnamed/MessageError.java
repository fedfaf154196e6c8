/*
 * ChainedIOException subtype built from a message string alone, with no cause.
 */
package unnamed;

public class MessageError extends ChainedIOException {
    public MessageError(String message) {
        super(message);
    }
}
