package unnamed;

/**
 * A hash source with no state of its own.
 */
public class HashSource {
}
