package unnamed;

/**
 * An action fallback with no state of its own.
 */
public class ActionFallback {
}
