package unnamed;

import android.view.View;

/**
 * The login screen's exit button: closes the client.
 */
public class ExitClickListener implements View.OnClickListener {
    public final LoginView loginView;

    public ExitClickListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onClick(View view) {
        AppContext.activity.finish();
    }
}
