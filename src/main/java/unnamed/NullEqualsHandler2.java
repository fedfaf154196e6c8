package unnamed;

/**
 * An equality handler with no state of its own.
 */
public class NullEqualsHandler2 {
}
