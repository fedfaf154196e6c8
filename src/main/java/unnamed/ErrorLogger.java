package unnamed;

/**
 * Notes that it was told to flush, guard, log or report.
 */
public class ErrorLogger {
    public boolean flushed;
    public boolean guarded;
    public boolean logged;
    public boolean reported;

    public void flush() {
        flushed = true;
    }

    public void guard() {
        guarded = true;
    }

    public void log() {
        logged = true;
    }

    public void report() {
        reported = true;
    }
}
