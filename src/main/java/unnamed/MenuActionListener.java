/*
 * Callbacks for an item slot's menu: one when the menu opens, and one for each clicked menu item.
 */
package unnamed;

import android.view.MenuItem;

public interface MenuActionListener {
  void onMenuOpened(ItemSlot itemSlot);
  boolean onMenuItemClick(ItemSlot itemSlot, MenuItem menuItem);
}
