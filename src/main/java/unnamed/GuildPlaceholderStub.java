package unnamed;

/**
 * Notes that it was told to report index or report null.
 */
public class GuildPlaceholderStub {
    public int code;
    public boolean reported;
    public boolean nullReported;

    public void reportIndex(int code) {
        this.code = code;
        reported = true;
    }

    public void reportNull() {
        nullReported = true;
    }
}
