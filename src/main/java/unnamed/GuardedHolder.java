package unnamed;

/**
 * Holds a value behind a guard object that callers lock on.
 */
public interface GuardedHolder {
}
