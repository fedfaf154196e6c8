/*
 * Unchecked exception type whose four constructors pass the message and cause straight to
 * RuntimeException.
 */
package unnamed;

public class AppException extends RuntimeException {

    public AppException() {
        super();
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(String message, Throwable cause) {
        super(message, cause);
    }

    public AppException(Throwable cause) {
        super(cause);
    }

}
