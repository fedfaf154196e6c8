package unnamed;

/**
 * A name formatter with no state of its own.
 */
public class NameFormatter {
}
