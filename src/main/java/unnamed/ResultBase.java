package unnamed;

/**
 * Base of the result callbacks (ResultCallback3).
 */
public interface ResultBase {
}
