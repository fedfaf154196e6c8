/*
 * Turns a progress/total pair into a whole percentage and passes all three values to the
 * subclass's onProgress. By default it drops calls whose percentage equals the previous one.
 */
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public abstract class ProgressReporter {
    public boolean reportOnChange;
    public int lastPercent;

    public ProgressReporter() {
        this.reportOnChange = true;
        // -1 lies outside 0..100, so a first report at 0 percent still passes the duplicate check.
        this.lastPercent = -1;
    }

    public void report(long progress, long total) {
        // Multiplying before dividing keeps precision, and integer division then truncates: 499 of
        // 1000 gives 49. A total of zero would fail here.
        int percent = (int) (100L * progress / total);
        // When enabled, repeated percentages are skipped
        if (this.reportOnChange) {
            if (percent == this.lastPercent) {
                return;
            }
            this.lastPercent = percent;
        }
        if (this == null) {
            Bundle state = new Bundle();
            Activity activity = new Activity();
            new ActivityCallbacks2().onActivitySaveInstanceState(activity, state);
        } else {
            this.onProgress(progress, total, percent);
        }
    }

    /** report under the name the updater calls it by. */
    public void setProgress(long progress, long total) {
        report(progress, total);
    }

    public abstract void onProgress(long progress, long total, int percent);
}
