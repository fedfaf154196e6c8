package unnamed;

import android.view.View;
import android.widget.AdapterView;

/**
 * A long press on a game menu row puts that menu entry on a hotkey (type 1, shown by the first two
 * letters of its name).
 */
public class ItemLongClickHandler implements AdapterView.OnItemLongClickListener {
    public final GameMenuScreen screen;

    public ItemLongClickHandler(GameMenuScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        GameMenuItem item = (GameMenuItem) parent.getItemAtPosition(position);
        HotkeyBar bar = AppContext.activity.hotkeyBar;
        if (!bar.contains(1, item.index)) {
            bar.addHotkey(1, item.index, -1, 0, 0);
            bar.saveHotkeys();
        }
        return true;
    }
}
