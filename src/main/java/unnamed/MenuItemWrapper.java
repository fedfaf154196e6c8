/*
 * Forwards touches on an action menu item view. A press is accepted only when the view's filter
 * accepts its item and a list host with items can be built. getListHost gets that host from the
 * popup of the item's state.
 */
package unnamed;

import androidx.appcompat.view.menu.ActionMenuItemView;

public class MenuItemWrapper extends ForwardingTouchListener
{
    public final ActionMenuItemView view;

    public MenuItemWrapper(ActionMenuItemView view)
    {
        super(view);
        this.view = view;
    }

    @Override
    public boolean onPressAccepted()
    {
        ActionMenuItemView view = this.view;
        PetFilter filter = view._̶̞̭;
        boolean b = false;
        if (filter != null && filter.accepts(view._̗̽ͦ)) {
            if (this == null) {
                new HelperR().check(new Object());
                return false;
            }
            ListHost2 data = getListHost();
            if (data != null && data.hasItems()) {
                b = true;
            }
        }
        return b;
    }

    @Override
    public ListHost2 getListHost()
    {
        ActionItem item = this.view._̸ͤ͌;
        MenuItemData data = null;
        if (item != null) {
            // The item must be a StateHolder; any other ActionItem makes this cast throw.
            PopupProvider popup = ((StateHolder)item).state.popup;
            if (popup != null) {
                data = popup.createData();
            }
        }
        // Null when there is no item or no popup, which makes onPressAccepted return false.
        return data;
    }
}
