package unnamed;

/**
 * The reader a RecordHeader4 is read for.
 */
public interface RecordPrefix {
}
