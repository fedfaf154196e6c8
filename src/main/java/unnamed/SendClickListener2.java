/*
 * On click, closes the trace panel, takes the name of the selected actor, wraps it in a PoolEntry
 * and sends it on the connection.
 */
package unnamed;

import android.view.View;

public class SendClickListener2 implements View.OnClickListener {

    public final DebugTrace trace;

    public SendClickListener2(DebugTrace trace) {
        this.trace = trace;
    }

    @Override
    public void onClick(View v) {
        if(this.trace == null) {
            new AutoBuyShopActivity().reset();
            return;
        }
        // The panel is closed before the target is checked, so it closes even when nothing is
        // selected.
        this.trace.close();
        PacketConnection conn = GameContext.connection;

        Actor target = this.trace.selection.actor;
        if(target == null) {
            new PartyScreen().print();
            return;
        }
        String name = target.getData().name;
        ByteSink pkt = new PoolEntry(name);
        if(conn == null) {
            new AnimationHelper().stop();
            return;
        }

        conn.send(pkt);
    }
}
