package unnamed;

/**
 * One open menu of a cascade: the menu and the popup showing it.
 */
public class MenuEntry {
    public ItemSlot slot;
    public MenuItemData popup;
}
