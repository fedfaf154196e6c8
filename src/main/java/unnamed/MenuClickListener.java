/*
 * On each click, sends a PoolEntry built with byte 1 over the shared connection on behalf of a
 * HomunStatusActivity.
 */
package unnamed;

import android.view.View;

import java.util.Objects;

public class MenuClickListener
implements View.OnClickListener {
    public final HomunStatusActivity activity;

    public MenuClickListener(HomunStatusActivity homunStatusActivity) {
        this.activity = homunStatusActivity;
    }

    @Override
    public void onClick(View view) {
        // Throws NullPointerException before anything is sent if the listener was built with a
        // null activity.
        Objects.requireNonNull(this.activity);
        PacketConnection packetConnection = AppContext.connection;
        PoolEntry packet = new PoolEntry((byte)1);
        if (packetConnection != null) {
            packetConnection.send(packet);
        } else {
            new ActivityHelper().onResume();
        }
    }
}
