package unnamed;

/**
 * Notes that it was told to handle.
 */
public class ResultCodeHandler {
    public int code;
    public boolean handled;

    public void handle(int code) {
        this.code = code;
        handled = true;
    }
}
