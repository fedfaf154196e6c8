/*
 * Application exception raised when a sprite cannot be set up, built from a message, a cause or
 * both.
 */
package unnamed;

public class SpriteInitException extends AppException {
    public SpriteInitException() {
    }

    public SpriteInitException(Exception ex) {
        super(ex);
    }

    public SpriteInitException(Throwable t, String str) {
        super(str);
        super.initCause(t);
    }

    public SpriteInitException(String msg) {
        super(msg);
    }
}
