/*
 * Handles a disconnect packet by reading a one-byte reason code. Unless resuming, it shows a
 * cancelable dialog whose message comes from the session's string table, or a fixed text for
 * unknown codes, and then closes the connection.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public class DisconnectPacketHandler extends PacketHandler {
    @Override
    public void parse(ByteBuffer payload, int length, boolean resume, int flags) {
        packetId = 108;
        byte reason = payload.get();
        // The reason byte is read before this check, so a resumed parse still consumes it but
        // shows nothing and keeps the connection open.
        if (resume) {
            return;
        }

        String message;
        switch (reason) {
            case 0:
                message = AppContext.session.resources.strings.get(10);
                break;
            case 1:
                message = AppContext.session.resources.strings.get(209);
                break;
            // Any code other than 0 or 1, including negative byte values, gets this fixed text.
            default:
                message = "Disconnected from char-server (unknown reason)";
                break;
        }
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AppContext.context);
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
        AppContext.connection.disconnect();
    }
}
