package unnamed;

/**
 * Starts loading emoji metadata in the background when the app starts.
 */
public class EmojiInitializer {
}
