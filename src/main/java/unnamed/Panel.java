package unnamed;

/**
 * Base of the plain flag panels.
 */
public class Panel {
}
