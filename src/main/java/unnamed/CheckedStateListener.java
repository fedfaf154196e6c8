/*
 * A single shared checkbox listener that copies every checked-state change into
 * GlobalConfig.checkedState, so the most recent toggle wins.
 */
package unnamed;

import android.widget.CompoundButton;

public final class CheckedStateListener implements CompoundButton.OnCheckedChangeListener {
    public final static CheckedStateListener INSTANCE = new CheckedStateListener();
    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        GlobalConfig.checkedState = isChecked;
    }
}
