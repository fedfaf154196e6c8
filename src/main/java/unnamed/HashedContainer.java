package unnamed;

/**
 * A hashed container with no state of its own.
 */
public class HashedContainer {
}
