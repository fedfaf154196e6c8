package unnamed;

import android.view.MenuItem;

/**
 * Single-method callback that receives the menu item that was clicked.
 */
public interface MenuItemClickListener {
    boolean onMenuItemClick(MenuItem item);
}
