package unnamed;

/**
 * A record in a batch with no state of its own.
 */
public class BatchRecord {
}
