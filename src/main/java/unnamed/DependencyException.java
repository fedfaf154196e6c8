package unnamed;

/**
 * TODO
 */
public class DependencyException {
}
