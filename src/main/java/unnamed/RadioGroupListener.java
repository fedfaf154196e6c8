package unnamed;

import android.widget.CompoundButton;

/**
 * Keeps the second pair of the party organization page (radio3, radio4) exclusive: the
 * checked one sets selection2 to 1 (radio3) or 2 (radio4) and unchecks the other.
 */
public class RadioGroupListener implements CompoundButton.OnCheckedChangeListener {
    public final PartyOrganizationPage page;

    public RadioGroupListener(PartyOrganizationPage page) {
        this.page = page;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        if (button == this.page.radio3) {
            this.page.selection2 = 1;
            if (this.page.radio4 != null) {
                this.page.radio4.setChecked(false);
            }
        } else {
            this.page.selection2 = 2;
            if (this.page.radio3 != null) {
                this.page.radio3.setChecked(false);
            }
        }
    }
}
