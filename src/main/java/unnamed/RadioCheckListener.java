package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public class RadioCheckListener
implements CompoundButton.OnCheckedChangeListener
{
    public final RadioOwner owner;

    public RadioCheckListener(RadioOwner owner) {
        this.owner = owner;
    }

    /**
     * Only a check event acts, so the setChecked(false) calls below end without a loop.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        if (checked) {
            RadioButton primary = owner.primaryButton;
            if (compoundButton == primary) {
                owner.selection = 1;
                RadioButton secondary = owner.secondaryButton;
                if (secondary == null) {
                    new LevelDataPacket().update();
                } else {
                    secondary.setChecked(false);
                }
            } else {
                // Any button other than primary counts as selection 2.
                owner.selection = 2;
                if (primary == null) {
                    new ByteFailureHandler().handle();
                } else {
                    primary.setChecked(false);
                }
            }
        }
    }
}
