package unnamed;

/**
 * The reader a RecordHeaderA is read for.
 */
public interface RecordSource {
}
