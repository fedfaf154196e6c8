/*
 * Handles packet 375 by reading i short ids and shifting each down by 2 to get an item-map key. It
 * looks up the ItemStack for every key, then shows the list panel with an EntryAdapter over the
 * keys and stacks. The panel's action handler is set to an ActionHandlerImpl bound to this packet.
 */
package unnamed;

import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class SpanListPacket extends PacketHandler {
    @Override
    public void read(ByteBuffer buffer, int i, boolean skip, int i3) {
        this.packetId = 375;

        short[] ids = StringTable.readShorts(buffer, i);
        if (skip) {
            return;
        }

        // i is the entry count. With i of 0 the arrays are empty, and an empty list is still
        // shown.
        int[] indices = new int[i];
        ItemStack[] items = new ItemStack[i];
        for (int index = 0; index < i; index++) {
            // For example, id 7 gives key 5. The shifted keys, not the raw ids, are passed to the
            // adapter.
            indices[index] = ids[index] - 2;
            HashMap<Integer, ItemStack> map = AppContext.game.state.itemMap;
            Integer num = indices[index];
            if (map == null) {
                new AnimationHelper().fail();
                return;
            }
            items[index] = map.get(num);
            // A single missing stack ends the whole packet, so the panel appears only when all i
            // keys resolve.
            if (items[index] == null) {
                return;
            }
        }
        ListPanel listPanel = AppContext.ui.views.listPanel;
        if (listPanel == null) {
            new KeyTable().report((byte) 4, (byte) 5);
            return;
        }
        listPanel.actionHandler = new ActionHandlerImpl(this);
        ListView listView = listPanel.list;
        EntryAdapter itemAdapter = new EntryAdapter(indices, items);
        if (listView == null) {
            new DataCipher().logError((byte) 7, (byte) 7);
            return;
        }
        listView.setAdapter(itemAdapter);
        listPanel.show();
    }
}
