package unnamed;

import android.widget.EditText;
import android.widget.RadioButton;

/**
 * The inputs of the party organisation form as the game screen keeps them: the party's name, the
 * two radio buttons and the two settings they select (item pickup and item share).
 */
public class RadioOwner {
    public EditText nameInput;
    public RadioButton radio1;
    public RadioButton radio2;
    public int selection1;
    public int selection2;
}
