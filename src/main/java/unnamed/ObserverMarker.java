package unnamed;

/**
 * Marks a class as a lifecycle observer.
 */
public interface ObserverMarker {
}
