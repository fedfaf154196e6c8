package unnamed;

import android.widget.CompoundButton;

/**
 * Race radios of the character maker: checking one unchecks the other and redraws the preview
 * for the chosen race.
 */
public class RaceCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActionItem2 item;

    public RaceCheckListener(ActionItem2 item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) return;
        ActionItem2 item = this.item;
        if (button == item.humanRadio) {
            item.doramRadio.setChecked(false);
        } else {
            item.humanRadio.setChecked(false);
        }
        item.updateLabels();
    }
}
