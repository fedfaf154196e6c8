/*
 * A long press on a view shows a dialog to clear the hotkey or cancel, but only while the
 * activity's UI holds a hotkey; otherwise the press is not consumed.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public class HotkeyLongClickListener implements View.OnLongClickListener {
    public final HotkeyBar hotkeyBar;

    @Override
    public boolean onLongClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.activity);

        if (AppContext.activity.ui.hotkey != null) {
            builder.setItems(new String[]{"Clear hotkey", "Cancel"}, new ClearHotkeyListener(this));
            builder.show();
            return true;
        } else return false;
    }

    public HotkeyLongClickListener(HotkeyBar hotkeyBar) {
        this.hotkeyBar = hotkeyBar;
    }
}
