package unnamed;

/**
 * TODO
 */
public interface FontMarker {
}
