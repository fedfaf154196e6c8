package unnamed;

/**
 * TODO
 */
public interface NestedScrollParent2 {
}
