package unnamed;

/**
 * Starts string builders with a first piece of text.
 */
public class StringBuilders {
    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }
}
