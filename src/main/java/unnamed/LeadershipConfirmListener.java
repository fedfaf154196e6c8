package unnamed;

import android.content.DialogInterface;

/**
 * "Yes" of the leadership question: hands the party lead to the row's member (0x07DA, its
 * account id).
 */
public class LeadershipConfirmListener implements DialogInterface.OnClickListener {
    public final LeadershipDialogListener dialog;

    public LeadershipConfirmListener(LeadershipDialogListener dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        PacketConnection connection = GameContext.connection;
        if (connection == null) {
            return;
        }
        RowHolder row = this.dialog.row;
        PacketBuilder request = new PacketBuilder(0x07DA);
        request.buffer.putInt(row.entry.id);
        connection.send(request);
    }
}
