/*
 * Handles a click by closing the held panel and then sending the server a packet built from the
 * selected actor's id and 28, through the shared connection in AppContext.
 */
package unnamed;

import android.view.View;

public class ActionClickListener3
        implements View.OnClickListener {
    public final DebugTrace trace;

    public ActionClickListener3(DebugTrace trace)
    {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        DialogPanel panel = trace;
        if (panel == null)
        {
            new KeyedCipher().cipher((byte)4, (byte)7);
            return;
        }
        // The panel closes before the send, so it is closed even when no connection is available.
        panel.close();
        PacketConnection conn = AppContext.connection;
        // The packet carries the selected actor's id together with 28.
        OutgoingPacket packet = new OutgoingPacket(trace.selection.actor.id,28);
        if (conn == null)
        {
            new AlphaHelper2().onLevelChange(1);
            return;
        }
        conn.send(packet);
    }
}
