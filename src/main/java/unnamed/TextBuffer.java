package unnamed;

/**
 * A buffer of text that is emptied on clear or reset.
 */
public class TextBuffer {
    public StringBuilder text = new StringBuilder();

    public void clear() {
        text.setLength(0);
    }

    public void reset() {
        text.setLength(0);
    }
}
