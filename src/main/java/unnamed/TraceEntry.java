package unnamed;

/**
 * An entry of a trace with no state of its own.
 */
public class TraceEntry {
}
