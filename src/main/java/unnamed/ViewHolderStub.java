package unnamed;

/**
 * A view holder with no state of its own.
 */
public class ViewHolderStub<T> {
}
