/*
 * Turns a dialog item click into a mode command sent over the shared connection.
 */
package unnamed;

import android.content.DialogInterface;

public class ModeClickListener implements DialogInterface.OnClickListener {
    public ModeClickListener(HotkeyBar bar) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection conn = AppContext.connection;
        // Item positions 0, 1 and 2 map to modes 2, 3 and 4; any other position falls outside this
        // array.
        int[] modes = new int[]{2,3,4};
        ByteWriteCommand cmd = new ByteWriteCommand(modes[which]);
        conn.send(cmd);
    }
}
