package unnamed;

/**
 * Keeps the last code it is asked to unlock.
 */
public class UnlockHandler {
    public int code;

    public void unlock(int code) {
        this.code = code;
    }
}
