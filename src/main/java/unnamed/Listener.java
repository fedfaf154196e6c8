package unnamed;

/**
 * TODO
 */
public interface Listener {
}
