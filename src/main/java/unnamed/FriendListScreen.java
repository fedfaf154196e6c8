package unnamed;

/**
 * The hub's slot for the friend list window; it stays empty while this client has no such window of its own.
 */
public class FriendListScreen {
}
