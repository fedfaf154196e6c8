package unnamed;

/**
 * What a reader of sound entries reads against.
 */
public class ReaderContext {
}
