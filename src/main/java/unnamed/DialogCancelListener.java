package unnamed;

import android.content.DialogInterface;

/**
 * Cancelling a dialog. The master-server disconnect message goes back to the server list; an
 * NPC's command menu answers "cancel" and closes the talk, as its last entry does.
 */
public class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final DisconnectDialogRunnable disconnect;
    public final MainUiState ui;
    public final short npcId;

    public DialogCancelListener(DisconnectDialogRunnable disconnect) {
        this.disconnect = disconnect;
        this.ui = null;
        this.npcId = -1;
    }

    public DialogCancelListener(MainUiState ui, short npcId) {
        this.disconnect = null;
        this.ui = ui;
        this.npcId = npcId;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if (this.disconnect != null) {
            AppContext.activity.logout();
            return;
        }
        PacketConnection connection = AppContext.connection;
        if (connection == null) {
            return;
        }
        connection.send(new BirthDateRequest(this.npcId, "cancel"));
        connection.send(new ItemEvent(1));
    }
}
