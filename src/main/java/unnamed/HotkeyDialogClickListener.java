/*
 * Sends an OutgoingPacket built from the two stored ints and false whenever any dialog button is
 * clicked, ignoring which one. Nothing is sent without a connection.
 */
package unnamed;

import android.content.DialogInterface;

public class HotkeyDialogClickListener implements DialogInterface.OnClickListener {

    public final int first;
    public final int second;

    public HotkeyDialogClickListener(DialogOwner owner, int first, int second) {
        this.first = first;
        this.second = second;
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = AppContext.connection;
        OutgoingPacket message = new OutgoingPacket(first, second, false);
        if (connection == null) { return; }
        connection.send(message);
    }
}
