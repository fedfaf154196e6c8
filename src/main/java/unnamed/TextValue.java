package unnamed;

/**
 * A text value with no state of its own.
 */
public class TextValue {
}
