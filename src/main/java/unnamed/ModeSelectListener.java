/*
 * Dialog button handler that sends an OutgoingPacket carrying the chosen mode, true and tag 29
 * over the shared connection. The dialog passed to the constructor is not stored.
 */
package unnamed;

import android.content.DialogInterface;

public class ModeSelectListener implements DialogInterface.OnClickListener {

    public final int mode;

    public ModeSelectListener(InviteDialogPacket dialog, int i) {
        this.mode = i;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection conn = GameContext.connection;
        OutgoingPacket packet = new OutgoingPacket(mode, true, 29);
        if (conn == null) { new DialogFallback().jumpToCurrentState(); return; }
        conn.send(packet);
    }
}
