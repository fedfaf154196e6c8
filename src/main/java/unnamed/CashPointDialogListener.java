/*
 * Click handler that pops up an alert dialog, built on AppContext.ui, saying cash points are
 * bought from the character selection screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

public class CashPointDialogListener implements View.OnClickListener {
	/**
	 * The helper argument is not kept.
	 */
	public CashPointDialogListener(MediaHelper helper) {
	}

	@Override
	public void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.ui);
		if (builder == null) {
			return;
		}
		builder.setMessage("Cash points can be purchased from character selection screen").show();
	}
}
