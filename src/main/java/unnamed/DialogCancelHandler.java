/*
 * When a dialog is cancelled, sends a packet built from the stored code over the shared game
 * connection.
 */
package unnamed;

import android.content.DialogInterface;

public class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int code;

    public DialogCancelHandler(int i) {
        code = i;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        PacketConnection packetManager = GameContext.connection;
        // Only code varies between handlers; the other two builder arguments are the same for
        // every instance.
        packetManager.send(new PacketBuilder(code, false, 19));
    }
}
