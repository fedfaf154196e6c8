package unnamed;

import android.view.View;

/**
 * The delete buttons: on a character card it asks for the deletion code (the card's popup, whose
 * ok sends the request); on the login screen it forgets the saved login and password; on the
 * homunculus status window it sends the homunculus command 2 (delete).
 */
public class DeleteClickListener implements View.OnClickListener {
    public final CharacterSelectView characterView;
    public final LoginView loginView;
    public final HomunStatusActivity homunView;

    public DeleteClickListener(CharacterSelectView characterView) {
        this.characterView = characterView;
        this.loginView = null;
        this.homunView = null;
    }

    public DeleteClickListener(LoginView loginView) {
        this.characterView = null;
        this.loginView = loginView;
        this.homunView = null;
    }

    public DeleteClickListener(HomunStatusActivity homunView) {
        this.characterView = null;
        this.loginView = null;
        this.homunView = homunView;
    }

    @Override
    public void onClick(View v) {
        if (characterView != null) {
            characterView.showAmountPopup();
        } else if (loginView != null) {
            GameContext.prefs.putString("last_login", 0, null);
            GameContext.prefs.putString("last_password", 0, null);
            loginView.loginField.setText(null);
            loginView.passwordField.setText(null);
        } else {
            PacketConnection connection = AppContext.connection;
            if (connection != null) {
                connection.send(new PoolEntry((byte) 2));
            }
        }
    }
}
