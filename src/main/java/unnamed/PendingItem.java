package unnamed;

/**
 * A pending item with no state of its own.
 */
public class PendingItem {
}
