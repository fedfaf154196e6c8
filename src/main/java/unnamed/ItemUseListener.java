package unnamed;

import android.content.DialogInterface;

/**
 * The long-press menu of the emotion grid: "Use" shows the emotion, "Hotkey" puts it on the
 * hotkey bar.
 */
public class ItemUseListener implements DialogInterface.OnClickListener {
    public final GridItemLongClickListener owner;
    public final ViewHolder cell;

    public ItemUseListener(GridItemLongClickListener owner, ViewHolder cell) {
        this.owner = owner;
        this.cell = cell;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            PacketConnection connection = AppContext.connection;
            if (connection == null) return;
            connection.send(new OutgoingPacket(cell.actionId, (ActionTable) null));
            owner.panel.hide();
        } else {
            HotkeyBar bar = AppContext.activity.hotkeyBar;
            // An emotion hotkey (type 4) holds the emotion's place in table80(), as its click reads it.
            if (!bar.contains(4, cell.position)) {
                bar.addHotkey(4, cell.position, -1, 0, 0);
                bar.saveHotkeys();
            }
        }
    }
}
