package unnamed;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * Runs the login form once its layout is shown: the form's views are bound by a LoginView, and
 * the password field's done action logs in on the selected server with the typed name and
 * password.
 */
public class LoginController implements TextView.OnEditorActionListener {
    public final LoginView view;

    public LoginController() {
        this.view = new LoginView();
        this.view.passwordField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.view.passwordField.setOnEditorActionListener(this);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId != EditorInfo.IME_ACTION_DONE && actionId != EditorInfo.IME_ACTION_GO
                && (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER)) {
            return false;
        }
        if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
            return true;
        }
        login();
        return true;
    }

    /** Logs in with what the form holds. */
    public void login() {
        String user = this.view.loginField.getText().toString();
        String pass = this.view.passwordField.getText().toString();
        GameContext.connect(GameContext.serverInfo, user, pass);
    }
}
