/*
 * Copies every checked-state change of the attached button into the shared GlobalConfig.enabled
 * flag, so toggling the button switches that flag at once.
 */
package unnamed;

import android.widget.CompoundButton;

public class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener{

    public CheckedChangeListener(SettingsHost settings) {
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        GlobalConfig.enabled = isChecked;
    }
}
