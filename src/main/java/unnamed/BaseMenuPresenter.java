/*
 * Holds the shared state of a menu presenter: a context with a layout inflater made from it, the
 * menu and item layout resources given at construction, and the listener stored by setCallback.
 * Submenu selection and menu close return false unless a subclass overrides them.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

public abstract class BaseMenuPresenter
implements MenuPresenter {
    public Context context;
    public CartMarker marker;
    public ItemSlot itemSlot;
    public Context appContext;
    public ItemChangeListener callback;
    public LayoutInflater inflater;
    public int menuLayout;
    public int itemLayout;

    public BaseMenuPresenter(Context context, int n, int n2) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.menuLayout = n;
        this.itemLayout = n2;
    }

    @Override
    public boolean onSubMenuSelected(ItemSlot itemSlot, PetEntry petEntry) {
        return false;
    }

    @Override
    public void setCallback(ItemChangeListener itemChangeListener) {
        this.callback = itemChangeListener;
    }

    @Override
    public boolean onCloseMenu(ItemSlot itemSlot, PetEntry petEntry) {
        return false;
    }
}
