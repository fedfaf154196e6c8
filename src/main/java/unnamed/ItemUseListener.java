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
            if (!bar.contains(1, cell.itemCode)) {
                bar.addHotkey(1, cell.itemCode, -1, 0, 0);
                bar.saveHotkeys();
            }
        }
    }
}
