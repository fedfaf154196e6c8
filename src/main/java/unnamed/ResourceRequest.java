package unnamed;

/**
 * A resource request with no state of its own.
 */
public class ResourceRequest {
}
