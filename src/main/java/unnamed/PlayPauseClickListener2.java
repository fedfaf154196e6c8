package unnamed;

import android.view.View;

/**
 * The chat button of the HUD: it shows the message view when it is hidden and hides it
 * otherwise.
 */
public class PlayPauseClickListener2 implements View.OnClickListener {
    public final HotkeyBar hotkeyBar;

    public PlayPauseClickListener2(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }

    @Override
    public void onClick(View v) {
        MessageView view = this.hotkeyBar.messageView;
        if (view == null) return;
        if (view.isPlaying()) {
            view.pause();
        } else {
            view.play();
        }
    }
}
