package unnamed;

import android.view.View;

/**
 * A window button of the HUD (profile, status, equipment): it shows the button's window when it is
 * shut and hides it when it is shown.
 */
public class HudWindowListener implements View.OnClickListener {
    public final MainUiState ui;
    /** 0 is the profile window, 1 the status window, 2 the equipment window. */
    public final int window;

    public HudWindowListener(MainUiState ui, int window) {
        this.ui = ui;
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        // The window is read when clicked, so a window set after the HUD was built is found.
        DialogPanel panel;
        if (this.window == 0) {
            panel = this.ui.profileFragment;
        } else if (this.window == 1) {
            panel = this.ui.statusActivity;
        } else {
            panel = this.ui.equipPanel;
        }
        if (panel == null) return;
        if (panel.isVisible()) {
            panel.hide();
        } else {
            panel.show();
        }
    }
}
