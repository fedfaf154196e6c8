/*
 * Forwards SeekBar changes to an ActionHandler. Every progress change, whether user-initiated or
 * not, is passed on shifted by one, and touch start and stop are ignored.
 */
package unnamed;

import android.app.Activity;
import android.widget.SeekBar;

public class SeekProgressListener implements SeekBar.OnSeekBarChangeListener {
    public final ActionHandler handler;
    public SeekProgressListener(ActionHandler handler) {
        this.handler = handler;
    }
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean userInitiated) {
        if (handler == null) {
            Activity activity = new Activity();
            new ActivityLifecycleTracker().onActivityPaused(activity);
            return;
        }
        // Adds one to the progress, so progress 0 sets value 1 and progress 9 sets 10.
        handler.setValue(progress + 1);
    }
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }
    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
