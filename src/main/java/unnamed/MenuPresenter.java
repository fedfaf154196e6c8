package unnamed;

/**
 * Shows a menu and is told when a sub-menu opens or the menu closes.
 */
public interface MenuPresenter {
    boolean onSubMenuSelected(ItemSlot itemSlot, PetEntry petEntry);

    void setCallback(ItemChangeListener itemChangeListener);

    boolean onCloseMenu(ItemSlot itemSlot, PetEntry petEntry);
}
