package unnamed;

/**
 * Marker object handed along when a popup window is missing.
 */
public class GuardStub {
}
