package unnamed;

import android.content.DialogInterface;

/**
 * Ok of the mercenary window's dismiss question: sends the dismiss command and forgets the
 * mercenary.
 */
public class ConfirmClickListener5 implements DialogInterface.OnClickListener {
    public ConfirmClickListener5(StatusMercenaryActivity owner) {}

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The waiting flag and the hotkey bar change are applied before the send, and they stay
        // set even when there is no connection.
        AppContext.session.state.mercenary.waiting = true;
        AppContext.activityHelper.hotkeyBar.enabled = false;
        AppContext.activityHelper.hotkeyBar.triggerSlot(6, -1);
        PacketConnection connection = AppContext.connection;
        PacketBuilder packet = new PacketBuilder((byte) 2);
        if (connection == null) {
            new InfoPanel().refreshView();
            return;
        }
        connection.send(packet);
        // The mercenary is cleared only after the packet has gone out.
        AppContext.session.state.mercenary = null;
    }
}
