package unnamed;

/**
 * TODO
 */
public class TypedArrayWrapper {
}
