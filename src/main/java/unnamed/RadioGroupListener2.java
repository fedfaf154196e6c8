package unnamed;

import android.widget.CompoundButton;

/**
 * Keeps the third pair of the party organization page (radio5, radio6) exclusive: the
 * checked one sets selection3 to 1 (radio5) or 2 (radio6) and unchecks the other.
 */
public class RadioGroupListener2 implements CompoundButton.OnCheckedChangeListener {
    public final PartyOrganizationPage page;

    public RadioGroupListener2(PartyOrganizationPage page) {
        this.page = page;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!checked) {
            return;
        }
        if (button == this.page.radio5) {
            this.page.selection3 = 1;
            if (this.page.radio6 != null) {
                this.page.radio6.setChecked(false);
            }
        } else {
            this.page.selection3 = 2;
            if (this.page.radio5 != null) {
                this.page.radio5.setChecked(false);
            }
        }
    }
}
