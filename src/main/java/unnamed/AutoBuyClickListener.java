package unnamed;

import android.view.View;
import android.widget.ListAdapter;

/**
 * Sell button of the buying store window: sends the selection to the store and closes the
 * window.
 */
public class AutoBuyClickListener implements View.OnClickListener {

    public final AutoBuyShopActivity owner;

    public AutoBuyClickListener(AutoBuyShopActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        ListAdapter adapter = owner.sellList.getAdapter();
        if (!(adapter instanceof InventoryAdapter)) return;
        InventoryAdapter selection = (InventoryAdapter) adapter;
        if (selection.holders.isEmpty()) return;
        PacketConnection connection = AppContext.connection;
        if (connection == null) return;
        connection.send(new OutgoingPacket(owner.shopId, owner.shopMode, selection.holders));
        owner.close();
    }
}
