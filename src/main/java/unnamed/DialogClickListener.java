/*
 * On any dialog button press, sends an ItemEvent with code 28 for the owner's selected actor over
 * the global connection. The event is built before the connection check, so the selection must be
 * set.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogClickListener implements DialogInterface.OnClickListener {
	
	public final DebugTrace owner;
	
	public DialogClickListener(DebugTrace owner) {
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		final PacketConnection conn = Globals.connection;
		final ItemEvent event = new ItemEvent(
			owner.selection.actor.id, 28);
		if(conn==null) {
			new IconDrawable().getMinimumWidth();
			return;
		}
		conn.send(event);
	}

}
