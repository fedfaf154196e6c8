/*
 * When a dialog is cancelled, it sends an OutgoingPacket built from the stored tagId and extra
 * over the shared connection.
 */
package unnamed;

import android.content.DialogInterface;

public class CancelListener2 implements DialogInterface.OnCancelListener {
    public final int tagId;
    public final int extra;

    /**
     * The owner argument is not stored.
     */
    public CancelListener2(DialogOwner owner, int tagId, int extra) {
        this.tagId = tagId;
        this.extra = extra;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        PacketConnection conn = GameContext.connection;
        OutgoingPacket packet = new OutgoingPacket(tagId, extra, false);
        conn.send(packet);
    }
}
