package unnamed;

import android.view.View;

/**
 * The login screen's server button: leaves the login for the server list.
 */
public class ServerClickListener implements View.OnClickListener {
    public final LoginView loginView;

    public ServerClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View view) {
        AppContext.activity.logout();
    }
}
