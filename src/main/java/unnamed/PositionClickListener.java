/*
 * Dialog button handler that sends an OutgoingPacket built from the stored position, false and 24
 * over the shared AppContext connection, whichever button was clicked.
 */
package unnamed;

import android.content.DialogInterface;

public class PositionClickListener implements DialogInterface.OnClickListener {
    public final int position;

    /**
     * The handler argument is not kept; only the position is stored.
     */
    public PositionClickListener(ConfirmOverwriteHandler handler, int position) {
        super();
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = AppContext.connection;
        OutgoingPacket packet = new OutgoingPacket(this.position, false, 24);
        if(connection == null) {
            new ConnectionFallback().handle();
            return;
        }

        connection.send(packet);
    }
}
