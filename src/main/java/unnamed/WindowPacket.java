package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.nio.ByteBuffer;

/**
 * The NPC's deal choice (0xC4): u32 the NPC's id. Buy and Sell are offered as a list; the choice
 * goes back as 0 or 1 (0xC5), and the NPC answers with its goods (0xC6) or with what it takes
 * of the player's items (0xC7).
 */
public class WindowPacket extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int size) {
        this.packetId = 0xC4;
        final int npcId = buffer.getInt();
        if (skip) return;
        new AlertDialog.Builder(AppContext.activity)
                .setItems(new String[] {"Buy", "Sell"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppContext.connection.send(new ShopRequest(npcId, which));
                    }
                })
                .show();
    }
}
