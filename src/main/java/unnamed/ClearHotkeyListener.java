package unnamed;

import android.content.DialogInterface;

/**
 * The long-press menu of the hotkey bar: "Clear hotkey" (the first entry) removes the hotkey held
 * by the UI state from the bar and hides it; "Cancel" does nothing.
 */
public class ClearHotkeyListener implements DialogInterface.OnClickListener {
    public final HotkeyLongClickListener owner;

    public ClearHotkeyListener(HotkeyLongClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which != 0) return;
        Hotkey hotkey = AppContext.activity.ui.hotkey;
        if (hotkey == null) return;
        hotkey.hide();
        owner.hotkeyBar.hotkeys.remove(hotkey);
        AppContext.activity.ui.hotkey = null;
        owner.hotkeyBar.saveHotkeys();
    }
}
