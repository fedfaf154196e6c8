package unnamed;

/**
 * The position of a state icon in the icon column, and the small helpers the code reaches through
 * this name.
 */
public class ActionTable {
    public int index;

    public ActionTable(int index) {
        this.index = index;
    }

    /** A builder that holds the text and the separator, ready for what follows. */
    public static StringBuilder join(String text, String separator) {
        return new StringBuilder().append(text).append(separator);
    }

    /** The start of a chat message: the name and the words after it. */
    public static StringBuilder startMessage(String name, String words) {
        return new StringBuilder().append(name).append(words);
    }
}
