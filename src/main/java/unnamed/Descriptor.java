package unnamed;

/**
 * A descriptor with no state of its own.
 */
public class Descriptor {
}
