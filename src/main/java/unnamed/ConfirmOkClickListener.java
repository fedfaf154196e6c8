package unnamed;

import android.content.DialogInterface;

/**
 * OK to the server's question of the confirm dialog: sends the agreement.
 */
public class ConfirmOkClickListener implements DialogInterface.OnClickListener {

    public final ConfirmDialogPacket packet;

    public ConfirmOkClickListener(ConfirmDialogPacket packet) {
        this.packet = packet;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(packet));
    }
}
