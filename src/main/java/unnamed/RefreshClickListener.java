/*
 * Sends a RefreshRequest built with 2 over the shared connection on each click; the constructor
 * argument is ignored and nothing is kept.
 */
package unnamed;

import android.view.View;

public class RefreshClickListener implements View.OnClickListener {
    public RefreshClickListener(BitmapStub listener) {

    }

    @Override
    public void onClick(View p1) {
        PacketConnection connection = AppContext.connection;
        RefreshRequest data = new RefreshRequest(2);
        if (connection == null) {
            new CacheEntry().clear();
            return;
        }
        connection.send(data);
    }
}
