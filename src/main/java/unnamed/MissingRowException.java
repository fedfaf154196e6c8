package unnamed;

/**
 * Thrown when a database row answers none of the ids that were asked for.
 */
public class MissingRowException extends RuntimeException {
    public MissingRowException() {
        super("Row matches no requested id");
    }
}
