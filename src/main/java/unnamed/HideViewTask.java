/*
 * Runnable that hides the given HotkeyBar's hint label, doing nothing while the label is null.
 */
package unnamed;

import android.widget.TextView;

public class HideViewTask implements Runnable {

	public HideViewTask(HotkeyBar hotkeyBar) {
		this.hotkeyBar = hotkeyBar;
	}
	
	// Hide the hotkey bar's label.
	@Override
	public void run() {
		final TextView label = hotkeyBar.hintView;
		if (label == null)
			return;
		// GONE also frees the label's layout space, unlike INVISIBLE.
		label.setVisibility(TextView.GONE);
	}
	
	final public HotkeyBar hotkeyBar;
}
