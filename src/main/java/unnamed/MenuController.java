package unnamed;

/**
 * The hub's slot for the game menu; it stays empty while this client has no such window of its own.
 */
public class MenuController {
}
