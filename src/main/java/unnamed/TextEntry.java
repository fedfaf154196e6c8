package unnamed;

/**
 * A text entry with no state of its own.
 */
public class TextEntry {
}
