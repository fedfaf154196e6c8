/*
 * On click, dismisses the dialog held by the owner, then sends an ActionPacket built with 1 over
 * GameContext.connection.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

/* Handles dialog close click events */
public class DialogDismissClickListener implements View.OnClickListener {
	
	/**
	 * The dialog is read from the owner at click time, not when the listener is built.
	 */
	public final DialogOwner owner;

	@Override
	public void onClick(View view) {
		// Get dialog from owner
		AlertDialog dialog = owner.dialog;
		if (dialog == null) {
			new TintDrawable().setTint(-8);
			
			return;
		}
		
		// Close dialog
		dialog.dismiss();
		
		PacketConnection connection = GameContext.connection;
		ActionPacket packet = new ActionPacket(1);
		
		if (connection == null) {
			new GameMenuScreen().show();
			
			return;
		}
		
		connection.send(packet);
	}

    public DialogDismissClickListener(DialogOwner owner) {
		this.owner = owner;
	}
}
