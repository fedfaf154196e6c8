package unnamed;

import android.content.DialogInterface;

/**
 * A {@link DialogInterface.OnCancelListener} that sends a packet to the
 * server when a dialog is canceled.
 */
public class CancelListener implements DialogInterface.OnCancelListener
{

	/** The packet ID associated with this cancel action. */
	public final int packetId;

	/**
	 * Creates a new {@code CancelListener} for the specified packet ID.
	 *
	 * @param source   the {@link InviteDialogPacket} instance
	 * @param packetId the ID of the packet to send when the dialog is canceled
	 */
	public CancelListener(InviteDialogPacket source, int packetId) {
		// The source dialog packet is not kept; only the id is.
		this.packetId = packetId;
	}

	/**
	 * Creates an {@link OutgoingPacket} with the associated packet ID
	 * and sends it through the current connection.
	 *
	 * @param dialog the dialog that was canceled
	 */
	@Override
	public void onCancel(DialogInterface dialog)
	{
		// Every cancel sends a new packet; only the id varies, false and 29 are fixed.
		OutgoingPacket packet = new OutgoingPacket(this.packetId, false, 29);
		AppContext.connection.send(packet);
	}
}
