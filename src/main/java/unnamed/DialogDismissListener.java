/*
 * Click listener that dismisses its owner's dialog; owner.dialog is read at click time, not when
 * the listener is made.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public class DialogDismissListener implements android.view.View.OnClickListener {

	public final DialogOwner owner;

	public DialogDismissListener(DialogOwner owner) {
		super();
		this.owner = owner;
	}

	@Override
	public void onClick(View v) {
		AlertDialog assign = owner.dialog;
		if (assign == null) {
			new SceneDrawState().clone();
			return;
		}
		assign.dismiss();
	}
}
