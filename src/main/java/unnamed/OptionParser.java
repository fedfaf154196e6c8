package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import java.nio.ByteBuffer;

/**
 * The NPC's menu (0xB7, variable): u32 the NPC's id, then its entries separated by ':'. The
 * entries are offered as a list; the chosen one goes back as its number from 1 (0xB8), and
 * cancelling the list sends 255, which ends the talk.
 */
public class OptionParser extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int count, boolean skip, int size) {
        this.packetId = 0xB7;
        final int npcId = buffer.getInt();
        byte[] data = new byte[count];
        buffer.get(data);
        if (skip) return;
        String[] entries = DigestHolder.hash(data, count, 3).split(":", -1);
        new AlertDialog.Builder(AppContext.activity)
                .setItems(entries, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AppContext.connection.send(new ItemEvent(npcId, which + 1, 3));
                    }
                })
                .setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        AppContext.connection.send(new ItemEvent(npcId, 255, 3));
                    }
                })
                .show();
    }
}
