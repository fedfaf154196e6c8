package unnamed;

import android.content.DialogInterface;

/**
 * Yes to another guild's alliance request: accepts it for the inviting id.
 */
public class ConfirmYesListener implements DialogInterface.OnClickListener {

    public final ConfirmOverwriteHandler handler;
    public final int id;

    public ConfirmYesListener(ConfirmOverwriteHandler handler, int id) {
        this.handler = handler;
        this.id = id;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(id, true, 24));
    }
}
