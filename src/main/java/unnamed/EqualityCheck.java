package unnamed;

/**
 * An equality check with no state of its own.
 */
public class EqualityCheck {
}
