/*
 * Handles a choice from a dialog list for one hotkey. Item 0 marks the hotkey as changed. Item 1
 * opens a size dialog whose seek bar edits the hotkey's progress through a ZoomSeekBarListener.
 * Item 2 posts a PositionUpdateRunnable to the activity. Any other index does nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import com.motroline.andro.R;

import java.util.Objects;

public class HotkeySizeClickListener implements DialogInterface.OnClickListener {

	public final Hotkey hotkey;

	public HotkeySizeClickListener(Hotkey hotkey) {
		this.hotkey = hotkey;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			if (!hotkey.changed)
				hotkey.changed = true;
			break;
		case 1:
			Objects.requireNonNull(hotkey);
			// The inflated layout is stored on the hotkey, so the seek bar lookup below and any
			// later reader of hotkey.layout use the same view tree.
			hotkey.layout = (RelativeLayout) XmlLayout.inflate(AppContext.activity, R.layout.hotkey_size);
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AppContext.activity);
			dialogBuilder.setView(hotkey.layout);
			dialogBuilder.setPositiveButton("Ok", null);
			dialogBuilder.create();
			dialogBuilder.show();
			dialogBuilder.setTitle("Hotkey size");
			RelativeLayout sizeLayout = hotkey.layout;
			if (sizeLayout == null) {
				new LayoutFallback().run();
				return;
			}
			SeekBar sizeSeekBar = (SeekBar) sizeLayout.findViewById(R.id.seekBar1);
			if (sizeSeekBar == null) {
				new SeekBarFallback().run();
				return;
			}
			// The range becomes 0 to 300. The saved hotkey.progress sets the starting thumb
			// position before the listener is attached, so this first setProgress does not reach
			// ZoomSeekBarListener.
			sizeSeekBar.setMax(300);
			int sizeProgress = hotkey.progress;
			sizeSeekBar.setProgress(sizeProgress);
			ZoomSeekBarListener zoomListener = new ZoomSeekBarListener(hotkey);
			sizeSeekBar.setOnSeekBarChangeListener(zoomListener);
			break;
		case 2:
			final ActivityHelper activityHelper = AppContext.activity;
			// The runnable holds this listener rather than the hotkey, and reaches the hotkey
			// through the public hotkey field.
			PositionUpdateRunnable positionUpdater = new PositionUpdateRunnable(this);
			if (activityHelper == null) {
				new PostFallback().run((byte) 5, (byte) 4);
				return;
			}
			activityHelper.post(positionUpdater);
			break;
		default:
			break;
		}
	}
}
