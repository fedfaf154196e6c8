package unnamed;

import android.view.View;

import java.util.ArrayList;
import java.util.LinkedList;

/**
 * The open-shop button of the vending window: opens the shop under the name typed with the items
 * in its slots at their prices (first button). Selling, the items come from the cart and the shop
 * is open once sent; buying, each slot asks for the amount on its second button and the count
 * field holds the most zeny the store pays, and the store's answer opens it.
 */
public class VendingClickListener implements View.OnClickListener {
    public final VendingScreen screen;

    public VendingClickListener(VendingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(View view) {
        String name = screen.nameInput.getText().toString();
        LinkedList<InventorySlot> slots = ((AutobuyItemAdapter) screen.listView.getAdapter()).slots;
        if (screen.sellMode) {
            AppContext.connection.send(new PacketBuilder(name, true, slots));
            // closing the window now closes the shop
            screen.pending = true;
            return;
        }
        ArrayList<PackedRange> wanted = new ArrayList<PackedRange>();
        for (InventorySlot slot : slots) {
            if (slot.itemView.item == null) continue;
            wanted.add(new PackedRange(slot.itemView.item.itemId, (short) slot.sellAmount, slot.buyAmount));
        }
        int limit;
        try {
            limit = Integer.parseInt(screen.countInput.getText().toString());
        } catch (NumberFormatException e) {
            limit = 0;
        }
        AppContext.connection.send(new PoolEntry(limit, (byte) 1, name, wanted.toArray(new PackedRange[0])));
    }
}
