package unnamed;

/**
 * Keeps the last error code a screen reports (LabelUpdater clears it); the decoy branches make
 * their own.
 */
public class ErrorCodeReporter {
    public int code;

    public void refresh() {
    }

    public void report() {
    }

    public void reportNull() {
    }

    public void fail() {
    }

    public void reset() {
        code = 0;
    }

    public void show() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void handle() {
    }

    public void report(int code) {
        this.code = code;
    }
}
