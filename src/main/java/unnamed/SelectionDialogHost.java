package unnamed;

import android.app.AlertDialog;

/**
 * A list whose rows open one confirm dialog: selected is the row picked last.
 */
public class SelectionDialogHost {
    public int selected = -1;
    public AlertDialog dialog;
}
