package unnamed;

/**
 * A text formatter with no state of its own.
 */
public class TextFormatter {
}
