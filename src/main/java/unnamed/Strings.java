package unnamed;

/**
 * Builders for the decompiler's messages.
 */
public class Strings {
    /** A builder that starts with the text. */
    public static StringBuilder builder(String text) {
        return new StringBuilder(text);
    }
}
