package unnamed;

/**
 * A fallback token with no state of its own.
 */
public class FallbackToken {
}
