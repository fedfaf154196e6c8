package unnamed;

/**
 * A buffered stand-in with no state of its own.
 */
public class BufferedStub<T> {
}
