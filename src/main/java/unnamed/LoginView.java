/*
 * Binds the login screen's widgets from the activity's layout, attaches a listener to each, and
 * fills them from the server info, stored preferences and the current login session. Every
 * listener is built with this view so it can reach these widget fields. The constructor reads
 * GameContext.activity, serverInfo and prefs directly. Those must be set, and the layout holding
 * these ids must be showing, before a LoginView is created.
 */
package unnamed;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.motroline.andro.R;

public class LoginView {

    public Button settingsButton;
    public Button exitButton;
    /**
     * Label for current server info (Server name)
     */
    public TextView serverText;
    public Button urlButton;
    /**
     * Text field for username
     */
    public AutoCompleteTextView loginField;
    /**
     * Text field for password
     */
    public EditText passwordField;
    /**
     * Check box for login saving
     */
    public CheckBox saveLoginBox;
    /**
     * Check box for password saving
     */
    public CheckBox savePasswordBox;
    public Button deleteButton;
    public Button serverButton;
    /**
     * Field initialisers run before the constructor body, so every listener already exists when
     * the constructor attaches it.
     */
    public View.OnClickListener settingsClick = new SettingsClickListener(this);
    public CompoundButton.OnCheckedChangeListener loginCheck = new LoginCheckListener(this);
    public CompoundButton.OnCheckedChangeListener passwordCheck = new PasswordCheckListener(this);
    public View.OnClickListener deleteClick = new DeleteClickListener(this);
    public View.OnClickListener exitClick = new ExitClickListener(this);
    public View.OnClickListener urlClick = new UrlClickListener(this);
    public View.OnClickListener serverClick = new ServerClickListener(this);

    /**
     * Constructor with initialisation of login dialog items
     */
    public LoginView() {
        // Each lookup is cast to the widget type expected at that id, so a layout with a different
        // widget there fails with ClassCastException.
        settingsButton = (Button) GameContext.activity.findViewById(R.id.button3);
        exitButton = (Button) GameContext.activity.findViewById(R.id.button1);
        serverText = (TextView) GameContext.activity.findViewById(R.id.textView1);
        urlButton = (Button) GameContext.activity.findViewById(R.id.button2);
        loginField = (AutoCompleteTextView) GameContext.activity.findViewById(R.id.autoCompleteTextView1);
        passwordField = (EditText) GameContext.activity.findViewById(R.id.editText1);
        saveLoginBox = (CheckBox) GameContext.activity.findViewById(R.id.checkBox1);
        savePasswordBox = (CheckBox) GameContext.activity.findViewById(R.id.checkBox2);
        deleteButton = (Button) GameContext.activity.findViewById(R.id.button5);
        serverButton = (Button) GameContext.activity.findViewById(R.id.button6);
        settingsButton.setOnClickListener(settingsClick);
        exitButton.setOnClickListener(exitClick);
        // The label is built as "Server: " plus the server name, then passed through
        // MainUiState.applyParse before it is shown.
        serverText.setText(MainUiState.applyParse(StringHelper.start("Server: ").append(GameContext.serverInfo.name).toString(), true));
        // The home-page button shows only when homeUrl is non-null and non-empty. INVISIBLE keeps
        // the button's space in the layout.
        urlButton.setVisibility(GameContext.serverInfo.homeUrl != null && GameContext.serverInfo.homeUrl.length() > 0 ? View.VISIBLE : View.INVISIBLE);
        exitButton.setOnClickListener(exitClick);
        // Each check box gets its saved state before its listener is attached, so restoring it
        // does not fire loginCheck or passwordCheck.
        saveLoginBox.setChecked(GameContext.prefs.getBoolean("save_login", false));
        saveLoginBox.setOnCheckedChangeListener(loginCheck);
        savePasswordBox.setChecked(GameContext.prefs.getBoolean("save_password", false));
        savePasswordBox.setOnCheckedChangeListener(passwordCheck);
        urlButton.setOnClickListener(urlClick);
        deleteButton.setOnClickListener(deleteClick);
        serverButton.setOnClickListener(serverClick);
        // A non-empty login from the current session wins. With no session, or a null or empty
        // value, the stored "last_login" preference is used.
        String lastLogin = LoginSession.loginInfo != null
                && LoginSession.loginInfo.lastLogin != null
                && LoginSession.loginInfo.lastLogin.length() > 0
                ? LoginSession.loginInfo.lastLogin
                : GameContext.prefs.getString("last_login", 0);
        loginField.setText(lastLogin);
        // The password uses the same fallback order, with the "last_password" preference.
        String lastPassword = LoginSession.loginInfo != null
                && LoginSession.loginInfo.lastPassword != null
                && LoginSession.loginInfo.lastPassword.length() > 0
                ? LoginSession.loginInfo.lastPassword
                : GameContext.prefs.getString("last_password", 0);
        passwordField.setText(lastPassword);
        // The delete button shows whenever apiKey is non-null, even if it is empty.
        deleteButton.setVisibility(GameContext.serverInfo.apiKey != null ? View.VISIBLE : View.INVISIBLE);
        // The server button needs both an address and one of these two server types. For any other
        // type it stays hidden.
        serverButton.setVisibility(GameContext.serverInfo.address != null
                && (GameContext.serverInfo.type == ServerType.RagnarevivalCom
                || GameContext.serverInfo.type == ServerType.RebirthRO_Ancyker) ? View.VISIBLE : View.INVISIBLE);
        MainUiState.hideView(R.id.relativeLayout1);
    }
}
