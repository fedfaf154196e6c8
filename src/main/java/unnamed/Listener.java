package unnamed;

/**
 * A listener kept in a CallbackRegistry's list; the registry only holds it and asks nothing of it.
 */
public interface Listener {
}
