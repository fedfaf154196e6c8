package unnamed;

import android.view.View;

/**
 * Specifies what should happen when {@link #hotkeyBar} is clicked. This
 * includes: opening of {@link DialogPanel panel} if it's not already opened,
 * or closing otherwise.
 */
public class ToggleClickListener2 implements View.OnClickListener {
    public final MainUiState hotkeyBar;

    public ToggleClickListener2(HotkeyBar hotkeyBar) {
        this.hotkeyBar = (MainUiState) hotkeyBar;
    }

    @Override
    public void onClick(View v) {
        // The click opens the panel when it is closed and closes it otherwise.
        DialogPanel panel = hotkeyBar.abilityPanel;
        if (panel == null) return;
        if (!panel.isOpen()) {
            // The panel is read again from the bar before acting, and each read is null-checked.
            panel = hotkeyBar.abilityPanel;
            if (panel == null) return;
            panel.open();
        } else {
            panel = hotkeyBar.abilityPanel;
            if (panel == null) return;
            panel.close();
        }
    }
}
