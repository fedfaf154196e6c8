package unnamed;

import android.view.MenuItem;

/**
 * Posted after the pointer rests on a menu item: closes the menus opened after the entry's menu
 * and selects the item.
 */
public class SelectTask implements Runnable {
    public final MenuActionListener2 listener;
    public final MenuEntry entry;
    public final MenuItem item;
    public final ItemSlot slot;

    public SelectTask(MenuActionListener2 listener, MenuEntry entry, MenuItem item, ItemSlot slot) {
        this.listener = listener;
        this.entry = entry;
        this.item = item;
        this.slot = slot;
    }

    @Override
    public void run() {
        if (entry != null && entry.slot != null) {
            entry.slot.setChecked(false);
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            slot.setSelected(true);
        }
    }
}
