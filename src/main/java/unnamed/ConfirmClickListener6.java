/*
 * Dialog button handler that sends an OutgoingPacket built from the stored index, the amount and
 * true over GameContext.connection.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener6 implements DialogInterface.OnClickListener {
	public final int amount;
	public final int index;

	public ConfirmClickListener6(ItemSlotView itemSlotView, int index, int amount) {
		this.index = index;
		this.amount = amount;
	}

	@Override
	public void onClick(DialogInterface dialog,int which){
		PacketConnection connection = GameContext.connection;
		// The packet content does not depend on which button was pressed.
		OutgoingPacket packet = new OutgoingPacket(index, amount, true);
		if (connection == null) {
			new LookupMap().keySet();
			return;
		}
		connection.send(packet);
	}
}
