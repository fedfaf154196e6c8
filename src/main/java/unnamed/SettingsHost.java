package unnamed;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * The login-screen settings while they are shown: their check boxes, the player name and the
 * client-directory button, and the fragment that applies a chosen client directory.
 */
public class SettingsHost {
    public boolean visible;
    public CheckBox checkBox1;
    public CheckBox checkBox2;
    public CheckBox checkBox3;
    public CheckBox checkBoxEffects;
    public TextView textView5;
    public Button button2;
    public SettingsFragment settings = new SettingsFragment();
}
