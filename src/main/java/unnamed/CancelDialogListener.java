/*
 * Sends a packet built from the type given at construction over the shared game connection when
 * the dialog is cancelled.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelDialogListener implements DialogInterface.OnCancelListener {
	public final int type; 
	public CancelDialogListener(ConfirmOverwriteHandler con, int type) {
		this.type = type;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		PacketConnection conn = GameContext.connection;
		OutgoingPacket p = new OutgoingPacket(type, false, 24);
		if (conn == null) {
			new DecoySixteen().fail(-3);
		} else {
			conn.send(p);
		}
	}

}
