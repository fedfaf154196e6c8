/*
 * Combines the item menu type with Android's SubMenu and adds no members.
 */
package unnamed;

import android.view.SubMenu;

public interface ItemSubMenu extends ItemMenu, SubMenu {
}
