package unnamed;

/**
 * The link to a server failed or was closed while the connection was updated.
 */
public class ConnectionException extends Exception {
    public ConnectionException(String message) {
        super(message);
    }
}
