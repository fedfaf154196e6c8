package unnamed;

/**
 * TODO
 */
public interface ComponentFactory {
}
