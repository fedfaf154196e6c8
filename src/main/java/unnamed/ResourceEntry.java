package unnamed;

/**
 * A resource entry with no state of its own.
 */
public class ResourceEntry {
}
