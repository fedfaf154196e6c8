package unnamed;

/**
 * An object with no state, used only for its identity.
 */
public class Marker {
}
