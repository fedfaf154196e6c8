package unnamed;

import android.widget.CompoundButton;

/**
 * The sound check box of the settings: its state becomes AndroidConfig.soundOn.
 */
public class TextureCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsHost host;

    public TextureCheckListener(SettingsHost host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AndroidConfig.soundOn = isChecked;
    }
}
