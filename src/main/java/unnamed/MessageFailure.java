package unnamed;

/**
 * Notes that it was told to fail.
 */
public class MessageFailure {
    public int code;
    public boolean failed;

    public void fail(int code) {
        this.code = code;
        failed = true;
    }
}
