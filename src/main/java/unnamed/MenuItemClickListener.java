/*
 * Forwards home-button clicks and menu item clicks to the action bar host's window callback as
 * feature 0 selections, and only does so while that callback exists and is enabled.
 */
package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.view.Window;

/**
 * Clicks on the action bar's home button, passed to the window callback as the home menu item.
 */
public class MenuItemClickListener implements View.OnClickListener {
    public final ActionBarHost actionBar;
    public final HomeMenuItem homeMenuItem;

    public MenuItemClickListener(final ActionBarHost actionBar) {
        this.actionBar = actionBar;
        // Built once, so every home click hands the callback the same item, with the
        // android.R.id.home id and the host's home title.
        this.homeMenuItem = new HomeMenuItem(actionBar.anchor.getContext(), 0, android.R.id.home, 0, actionBar.homeTitle);
    }

    @Override
    public void onClick(final View v) {
        final Window.Callback callback = this.actionBar.callback;
        final boolean callbackEnabled = this.actionBar.callbackEnabled;
        if (callback != null && callbackEnabled) {
            callback.onMenuItemSelected(0, this.homeMenuItem);
        }
    }

    /**
     * Returns false when the callback is missing or disabled, and otherwise returns what the
     * callback reports.
     */
    public boolean onMenuItemClick(MenuItem item) {
        final Window.Callback callback = this.actionBar.callback;
        return callback != null && this.actionBar.callbackEnabled && callback.onMenuItemSelected(0, item);
    }
}
