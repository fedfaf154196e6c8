/*
 * Stores a clicked list position as the host's selection and shows the host's dialog when one
 * exists.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;

public class DialogItemClickListener implements android.widget.AdapterView.OnItemClickListener {

	public final SelectionDialogHost owner;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		SelectionDialogHost host = owner;
		// Set first, so the selection changes even when no dialog is shown.
		host.selected = position;
		AlertDialog dialog = host.dialog;
		if (dialog == null) {
			(new AlphaHelper()).getAlpha();
			return;
		}
		dialog.show();
	}

	public DialogItemClickListener(SelectionDialogHost owner) {
        this.owner = owner;
	}

}
