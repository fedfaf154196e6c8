/*
 * Runs a wrapped task and catches anything it throws, Errors included, handing the throwable and
 * the current thread to the activity helper's crash reporter instead of letting it propagate.
 */
package unnamed;

public class SafeRunnable implements Runnable {
    public final Runnable task;
    public final ActivityHelper helper;

    public SafeRunnable(ActivityHelper actHelper, Runnable target) {
        this.helper = actHelper;
        this.task = target;
    }

    @Override
    public void run() {
        try {
            this.task.run();
        } catch (Throwable th) {
            // The reporter is read only when a failure happens, so one set after construction is
            // still used.
            CrashReporter reporter = this.helper.crashReporter;
            Thread cur = Thread.currentThread();
            if (reporter == null) {
                new GameMenuScreen().onMenuSelected(2);
            } else {
                reporter.handle(cur, th);
            }
        }
    }
}
