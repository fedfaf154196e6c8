package unnamed;

import android.widget.CompoundButton;

/**
 * The vibrate check box of the settings: its state becomes AndroidConfig.vibrateOn.
 */
public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsHost host;

    public CheckChangeListener(SettingsHost host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AndroidConfig.vibrateOn = isChecked;
    }
}
