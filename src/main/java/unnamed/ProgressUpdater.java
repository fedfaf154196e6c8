/*
 * Runnable that, when run, copies a value fixed at construction into the owner's progress bar.
 */
package unnamed;

import android.widget.ProgressBar;

public class ProgressUpdater implements Runnable {
    public final ActivityHelper owner;
    public final int progress;

    public ProgressUpdater(ActivityHelper owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }

    @Override
    public void run() {
        // The bar is looked up at run time, not at construction; if it is absent, the run does
        // nothing.
        ProgressBar progressBar = this.owner.views.progressBar;
        if (progressBar == null) {
            return;
        }
        int progressValue = this.progress;
        if (progressBar == null) {
            new TransformTarget().setPivotY(7e-45F);
            return;
        }
        progressBar.setProgress(progressValue);
    }
}
