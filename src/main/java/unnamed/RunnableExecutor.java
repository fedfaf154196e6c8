package unnamed;

/**
 * What the GL probe hands back to the UI thread once GL_MAX_TEXTURE_SIZE is stored: it takes the
 * probe's surface view off the window and runs the probe's callback when the probe's delay since
 * its start has passed.
 */
public class RunnableExecutor implements Runnable {
    public final GlMaxTextureSizeTask task;

    public RunnableExecutor(GlMaxTextureSizeTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ActivityHelper activity = this.task.activity;
        GameSurfaceView probe = activity.surfaceView;
        if (probe != null && probe.getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) probe.getParent()).removeView(probe);
        }
        activity.surfaceView = null;
        long wait = this.task.startTime + this.task.delayMs - System.currentTimeMillis();
        if (this.task.callback == null) return;
        if (wait > 0) {
            activity.postDelayed(this.task.callback, wait);
        } else {
            this.task.callback.run();
        }
    }

    /**
     * Runs the given task; timing and thread depend on the implementation.
     */
    public void execute(Runnable task) {
        task.run();
    }
}
