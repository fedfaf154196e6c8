/*
 * Keeps two radio buttons of a PartyOrganizationPage mutually exclusive and records the one that
 * is on in owner.selection1.
 */
package unnamed;

import android.widget.CompoundButton;
import android.widget.RadioButton;

public class RadioCheckListener
implements CompoundButton.OnCheckedChangeListener
{
    public final PartyOrganizationPage owner;

    public RadioCheckListener(PartyOrganizationPage owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        // Unchecking is ignored, so only the button that becomes checked sets the selection. The
        // setChecked(false) call on the other button re-enters this method with checked false.
        if (checked) {
            RadioButton primary = owner.radio1;
            if (compoundButton == primary) {
                owner.selection1 = 1;
                RadioButton secondary = owner.radio2;
                if (secondary == null) {
                    new LevelDataPacket().apply();
                } else {
                    secondary.setChecked(false);
                }
            } else {
                // Any button other than radio1 counts as the second choice.
                owner.selection1 = 2;
                if (primary == null) {
                    new ByteFailureHandler().handle();
                } else {
                    primary.setChecked(false);
                }
            }
        }
    }
}
