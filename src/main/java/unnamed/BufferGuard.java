package unnamed;

/**
 * A buffer guard with no state of its own.
 */
public class BufferGuard {
}
