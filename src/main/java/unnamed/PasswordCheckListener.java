package unnamed;

import android.widget.CompoundButton;

/**
 * The login screen's "save password" box: stores the flag, and a saved password needs the login
 * saved too, so checking it also checks that box.
 */
public class PasswordCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final LoginView loginView;

    public PasswordCheckListener(LoginView loginView) {
        this.loginView = loginView;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        AppContext.prefixStore.put("save_password", 0, String.valueOf(isChecked));
        if (isChecked && this.loginView.saveLoginBox != null) {
            this.loginView.saveLoginBox.setChecked(true);
        }
    }
}
