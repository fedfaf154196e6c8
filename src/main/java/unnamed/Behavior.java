package unnamed;

/**
 * Base of the objects that start and stop with the screen that owns them.
 */
public class Behavior {
}
