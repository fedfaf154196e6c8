package unnamed;

/**
 * A failure in talking to the servers, with whether it should be reported to the user.
 */
public class ClientException extends RuntimeException {
    public boolean reportable;

    public ClientException(Throwable cause, String message, boolean reportable) {
        super(message, cause);
        this.reportable = reportable;
    }
}
