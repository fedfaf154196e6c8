package unnamed;

/**
 * Notes that it was told to report code.
 */
public class ErrorCodePacket {
    public int code;
    public boolean reported;

    public void reportCode(int code) {
        this.code = code;
        reported = true;
    }
}
