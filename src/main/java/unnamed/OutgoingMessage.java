package unnamed;

/**
 * An outgoing message with no state of its own.
 */
public class OutgoingMessage {
}
