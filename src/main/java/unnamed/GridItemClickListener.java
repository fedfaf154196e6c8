/*
 * Click handler for the emotion grid. It reads the clicked item, sends an OutgoingPacket built
 * from its actionId over AppContext.connection, and then shows the panel again.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

public class GridItemClickListener implements AdapterView.OnItemClickListener {
    public final EmotionPanel panel;

    public GridItemClickListener(EmotionPanel panel) {
        this.panel = panel;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        GridView gridView = this.panel.gridView;
        if (gridView == null) {
            new SboxCipher().mix((byte) 0, (byte) 7);
            return;
        }

        // The cast expects every adapter item to be a ViewHolder; any other item type throws
        // ClassCastException.
        ViewHolder pair = (ViewHolder) gridView.getItemAtPosition(position);
        PacketConnection connection = AppContext.connection;
        OutgoingPacket currentPacket = new OutgoingPacket(pair.actionId, (ActionTable) null);
        if (connection == null) {
            new AlphaHandler().getMinimumHeight();
            return;
        }
        connection.send(currentPacket);

        DialogPanel panelHook = this.panel;
        if (panelHook == null) {
            new BuySellDialog().show();
            return;
        }
        // Runs only after the send, so when there is no connection the method returns without
        // showing the panel.
        panelHook.show();
    }
}
