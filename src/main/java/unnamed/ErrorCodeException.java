/*
 * A checked exception whose message is looked up from an error code or wraps another exception.
 */
package unnamed;

public class ErrorCodeException extends Exception {

	public ErrorCodeException(int code) {
		super(ProtocolUtils.getErrorMessage(code));
	}

  public ErrorCodeException(Exception other) {
    super("unkownError", other);
  }
}
