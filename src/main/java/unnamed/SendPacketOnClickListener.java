package unnamed;

import android.view.View;

/**
 * Ability panel: invites the selected character to the player's party and closes the panel.
 */
public class SendPacketOnClickListener implements View.OnClickListener {

    public final DebugTrace trace;

    public SendPacketOnClickListener(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        AudioHandler selection = trace.selection;
        if (selection == null || selection.actor == null) return;
        trace.close();
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(selection.actor.id, 0xFC));
    }
}
