package unnamed;

import android.view.MenuItem;

/**
 * Told when the pointer enters a menu item or leaves a menu.
 */
public interface MenuCallback {
    void onCancel(ItemSlot slot, MenuItem item);

    void onSelect(ItemSlot slot, MenuItem item);
}
