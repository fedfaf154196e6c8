/*
 * Message comes from MessageFormatter.join over the given message, or "Resource not found" when it
 * is null, then ": " and the name; a non-null cause is attached through initCause.
 */
package unnamed;

public class ResourceNotFoundException extends AppException {

    public String resourceName;

    public ResourceNotFoundException(Throwable cause, String name, String message) {
        super(MessageFormatter.join(new StringBuilder(), message == null ? "Resource not found" : message, ": ", name));
        this.resourceName = name;
        if (cause != null) {
            this.initCause(cause);
        }

    }
}
