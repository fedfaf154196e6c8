package unnamed;

/**
 * Thrown when the dependency container fails to build a module; the cause says why.
 */
public class DependencyException extends RuntimeException {
    public DependencyException(Throwable cause) {
        super(cause);
    }
}
