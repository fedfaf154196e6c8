/*
 * Runnable that dismisses the progress dialog held by the game's hotkey bar when one is set; the
 * constructor does not keep the connection it is given.
 */
package unnamed;

import android.app.ProgressDialog;

public class DismissProgressTask implements Runnable {
	public DismissProgressTask(PacketConnection connection) {}
	@Override
	public void run() {
		ProgressDialog progressDialog = AppContext.game.hotkeyBar.progressDialog;
		if (progressDialog != null) {
			if (progressDialog == null) {
				new ActionHelper().fail();
				return;
			}
			progressDialog.dismiss();
		}
	}
}
