package unnamed;

/**
 * The hub's slot for the shortcut window; it stays empty while this client has no such window of its own.
 */
public class ShortcutScreen {
}
