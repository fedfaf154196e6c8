package unnamed;

/**
 * An adapter generated for an observer class, which hands lifecycle events to its methods.
 */
public interface GeneratedAdapter {
}
