package unnamed;

/**
 * Marks a callback object that the activity hands to the system with its other component
 * callbacks; it asks nothing of its implementer.
 */
public interface MetadataSource {
}
