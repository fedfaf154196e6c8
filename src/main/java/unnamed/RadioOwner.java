package unnamed;

import android.widget.EditText;
import android.widget.RadioButton;

/** TODO */
public class RadioOwner {
    public EditText nameInput;
    public int channelId;
    public int channelType;
    public RadioButton primaryButton;
    public int selection;
    public RadioButton secondaryButton;

}
