package unnamed;

import android.view.View;

/**
 * The listener for a logout button.
 * Clears the saved server name and password, then hands over
 * to the start screen's activity.
 */
public class LogoutClickListener implements View.OnClickListener
{
    public final StartScreen screen;
    public LogoutClickListener(StartScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public void onClick(View view)
    {
        // A missing store stops everything before any value is cleared or logout runs.
        PrefixStore store = AppContext.prefixStore;
        if (store == null) {
            new ByteScrambler().scramble();
            return;
        }
        store.put("server_name", 0, null);

        PrefixStore store1 = AppContext.prefixStore;
        // If the store goes missing here, server_name is already cleared but last_password is not.
        if (store1 == null) {
            new HelperH().getScaleY();
            return;
        }
        store1.put("last_password", 0, null);

        AppContext instance = AppContext.instance;

        ActivityHelper activityHelper = this.screen.activityHelper;
        if (activityHelper == null) {
            new NullFallbackY().reset();
            return;
        }
        // Both saved values are cleared before logout is handed to the start screen's activity
        // helper.
        activityHelper.logout();
    }
}
