package unnamed;

import android.view.View;

/**
 * The item button of the HUD: it opens or closes the inventory window.
 */
public class ItemDropListener implements View.OnClickListener {
    public final HotkeyBar hotkeyBar;

    public ItemDropListener(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }

    @Override
    public void onClick(View v) {
        DialogPanel panel = this.hotkeyBar.inventory;
        if (panel == null) return;
        if (panel.isOpen()) {
            panel.close();
        } else {
            panel.open();
        }
    }
}
