/*
 * Copies a seek bar's progress into the activity's countInput field on every change. Touch start
 * and stop need no handling.
 */
package unnamed;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.SeekBar;

public class SeekBarTextUpdater implements SeekBar.OnSeekBarChangeListener {

    public final ChatroomCreateActivity activity;

    public SeekBarTextUpdater(ChatroomCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        EditText view = activity.countInput;
        // the shown value starts two above the seek bar's progress
        String text = String.valueOf(i + 2);
        if (view == null) {
            new PanelStateSaver().onSaveInstanceState(new Bundle());
            return;
        }
        // Runs for every change, including ones not made by the user, because the fromUser flag is
        // ignored. For example, progress 10 shows 12.
        view.setText(text);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
