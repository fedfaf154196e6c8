package unnamed;

/**
 * A text holder with no state of its own.
 */
public class TextHolder {
}
