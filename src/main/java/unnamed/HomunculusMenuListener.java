package unnamed;

import android.content.DialogInterface;

/**
 * The homunculus menu: 0 feeds it, 1 shows its status; sent as the homunculus menu request
 * (0x0231 style: u16 0, u8 choice).
 */
public class HomunculusMenuListener implements DialogInterface.OnClickListener {
    public final Object owner;

    public HomunculusMenuListener(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PacketConnection connection = GameContext.connection;
        if (connection == null) {
            return;
        }
        connection.send(new PoolEntry(which == 0 ? 1 : 0, 0x0217));
    }
}
