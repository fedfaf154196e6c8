package unnamed;

import android.widget.CompoundButton;

/**
 * Gender radios of the character maker: checking one unchecks the other and redraws the preview
 * for the chosen gender.
 */
public class GenderCheckListener implements CompoundButton.OnCheckedChangeListener {

    public final ActionItem2 item;

    public GenderCheckListener(ActionItem2 item) {
        this.item = item;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        if (!isChecked) return;
        ActionItem2 item = this.item;
        if (button == item.maleRadio) {
            item.femaleRadio.setChecked(false);
        } else {
            item.maleRadio.setChecked(false);
        }
        item.updateLabels();
    }
}
