package unnamed;

import android.content.DialogInterface;

/**
 * The homunculus menu: 0 shows its status window, 1 feeds it (the homunculus command 1, 0x022D).
 */
public class HomunculusMenuListener implements DialogInterface.OnClickListener {
    public final MainUiState owner;

    public HomunculusMenuListener(MainUiState owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            owner.homunStatus.show();
            return;
        }
        PacketConnection connection = GameContext.connection;
        if (connection == null) {
            return;
        }
        connection.send(new PoolEntry((byte) 1));
    }
}
