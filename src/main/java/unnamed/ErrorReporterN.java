package unnamed;

/**
 * Lifecycle of the whole process: counts started and resumed activities and sends pause and stop
 * once none are left. report and reportError count the reports made to it.
 */
public class ErrorReporterN {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCount;
    public int resumedCount;
    public boolean paused = true;
    public boolean stopped = true;
    public int reports;

    public void report() {
        reports++;
    }

    public void reportError() {
        reports++;
    }
}
