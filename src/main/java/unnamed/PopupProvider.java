package unnamed;

/**
 * Makes the popup of a menu item.
 */
public interface PopupProvider {
    MenuItemData createData();
}
