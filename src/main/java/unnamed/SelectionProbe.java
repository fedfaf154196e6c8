package unnamed;

/**
 * A selection probe with no state of its own.
 */
public class SelectionProbe {
}
