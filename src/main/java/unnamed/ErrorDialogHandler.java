/*
 * Reads a one-byte error code from a packet and, unless the packet is flagged as from the server,
 * shows an alert dialog whose message is a looked-up string followed by the numeric code.
 */
package unnamed;

import android.app.AlertDialog;

import java.nio.ByteBuffer;

public class ErrorDialogHandler extends PacketHandler {
    @Override
    public void handle(ByteBuffer buffer, int length, boolean fromServer, int origin) {
        this.opcode = 110;

        byte code = buffer.get();
        // The code byte is read before this return, so the buffer advances past it even when the
        // packet is skipped.
        if (fromServer) return;

        StringTable table = AppContext.data.text.strings;
        int stringId = 12;
        // Only codes 0 to 3 choose their own string; any other code keeps the default id 12, so
        // code 7 shows string 12 followed by "(error#7)".
        switch (code) {
        case 0:
            stringId = 11;
            break;
        case 1:
            stringId = 299;
            break;
        case 2:
            stringId = 1273;
            break;
        case 3:
            stringId = 1356;
            break;
        }

        String text = table.getString(stringId);
        ActivityHelper activity = AppContext.context;

        activity.hotkeyBar.refresh();

        AlertDialog.Builder builder = new AlertDialog.Builder(AppContext.context);
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        sb.append(" (error#");
        sb.append(code);
        sb.append(")");
        builder.setMessage(sb.toString());
        builder.show();
    }
}
