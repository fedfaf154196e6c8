package unnamed;

/**
 * Notes that it was told to check or report code.
 */
public class AdapterGuard {
    public boolean checked;
    public int code;
    public boolean reported;

    public void check() {
        checked = true;
    }

    public void reportCode(int code) {
        this.code = code;
        reported = true;
    }
}
