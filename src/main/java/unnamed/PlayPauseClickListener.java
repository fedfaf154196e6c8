/*
 * Each click toggles the hotkey bar's message view between playing and paused.
 */
package unnamed;

import android.view.View;

public class PlayPauseClickListener implements View.OnClickListener {

	public final HotkeyBar bar;

	public PlayPauseClickListener(HotkeyBar bar) {
		this.bar = bar;
	}
	
	@Override
	public void onClick(View v) {
		final MessageView m = bar.messageView;
		if(m==null) {
			new PlaybackGuard().check();
			return;
		}
		if (m.isPlaying()) {
			if(m==null) {
				new PauseGuard().check();
				return;
			}
			m.pause();
		} else
			m.play();
	}
	
}
