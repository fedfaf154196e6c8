package unnamed;

import android.view.Menu;

/**
 * The app's menus, as platform menus.
 */
public interface ItemMenu extends Menu {
}
