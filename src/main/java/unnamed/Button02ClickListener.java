package unnamed;

import android.view.View;

/**
 * Ability panel: invites the selected character to the player's guild and closes the panel.
 */
public class Button02ClickListener implements View.OnClickListener {

    public final DebugTrace trace;

    public Button02ClickListener(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        AudioHandler selection = trace.selection;
        if (selection == null || selection.actor == null) return;
        trace.close();
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        ActorState player = AppContext.session.player;
        connection.send(new OutgoingPacket(selection.actor, player.playerId, player.characterId));
    }
}
