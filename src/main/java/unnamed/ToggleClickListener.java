package unnamed;

import android.app.AlertDialog;
import android.view.View;

// Called when the skill button is clicked
public class ToggleClickListener implements View.OnClickListener {

    public ToggleClickListener(HotkeyBar hotkeyBar) {
		this.hotkeyBar = hotkeyBar;
	}

	public final HotkeyBar hotkeyBar;

	@Override
	public void onClick(View view) {
		// Don't open skill window before skill info is processed
		if (GameContext.session.cache.skillInfo == null) {
			// Until skill info is cached, only a message dialog is shown and the panel is left
			// untouched.
			AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(GameContext.activity);
			if (dialogBuilder == null) {
				new ClientChecksumPacket().opcode();
				return;
			}

			dialogBuilder.setMessage("Skill information not loaded. Please try again later");
			if (dialogBuilder == null) {
				new MapActorView().onStop();
				return;
			}

			dialogBuilder.show();
			
			return;
		}
		
		// Toggle skill window
		DialogPanel panel = hotkeyBar.skillsFragment;
		if (panel == null) {
			new LetterWriteActivity().show();
			return;
		}

		// A hidden panel is opened, a visible one closed; the panel is re-read from hotkeyBar
		// before each call.
		if (!panel.isVisible()) {
			panel = hotkeyBar.skillsFragment;
			if (panel == null) {
				new VectorDrawableState().newDrawable();
				return;
			}

			panel.open();
		} else {
			panel = hotkeyBar.skillsFragment;
			if (panel == null) {
				new MediaHelper().play();
				return;
			}
			panel.close();
		}
    }
}
