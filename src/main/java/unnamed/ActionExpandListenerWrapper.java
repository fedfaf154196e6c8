/*
 * Forwards menu item expand and collapse events to a wrapped listener, passing each item through
 * the owner's map call first, so the inner listener gets the mapped item rather than the one
 * Android delivered.
 */
package unnamed;

import android.view.MenuItem;

public class ActionExpandListenerWrapper
        implements MenuItem.OnActionExpandListener {
    public final ActionOwner owner;
    public final MenuItem.OnActionExpandListener listener;

    public ActionExpandListenerWrapper(ActionOwner owner, MenuItem.OnActionExpandListener listener)
    {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public boolean onMenuItemActionCollapse(MenuItem item) {
        MenuItem.OnActionExpandListener inner = this.listener;
        MenuItemMapper wrap = owner;
        if (wrap == null)
        {
            new MapActorView().updateBar(true);
            return false;
        }
        // The inner listener's boolean goes back unchanged, so that listener decides whether the
        // collapse goes ahead.
        return inner.onMenuItemActionCollapse(wrap.map(item));
    }

    @Override
    public boolean onMenuItemActionExpand(MenuItem item) {
        MenuItem.OnActionExpandListener inner = this.listener;
        MenuItemMapper wrap = owner;
        if (wrap == null)
        {
            new CoordinateSender().send(1);
            return false;
        }

        return inner.onMenuItemActionExpand(wrap.map(item));
    }
}
