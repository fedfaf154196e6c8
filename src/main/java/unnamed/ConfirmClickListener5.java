package unnamed;

import android.content.DialogInterface;

public class ConfirmClickListener5 implements DialogInterface.OnClickListener {
    public ConfirmClickListener5(ConfirmDialog owner) {}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The waiting flag and the hotkey bar change are applied before the send, and they stay
        // set even when there is no connection.
        AppContext.session.state.menu.confirm.waiting = true;
        AppContext.activityHelper.hotkeyBar.enabled = false;
        AppContext.activityHelper.hotkeyBar.triggerSlot(6, -1);
        PacketConnection connection = AppContext.connection;
        PacketBuilder packet = new PacketBuilder((byte) 2);
        if (connection == null) {
            new InfoPanel().refreshView();
            return;
        }
        connection.send(packet);
        // The menu is cleared only after the packet has gone out.
        AppContext.session.state.menu = null;
    }
}
