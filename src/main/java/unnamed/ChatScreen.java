package unnamed;

/**
 * The hub's slot for the chat room window; it stays empty while this client has no such window of its own.
 */
public class ChatScreen {
}
