/*
 * Handles an inventory list packet. It reads a run of shorts and turns each into an item key. Only
 * if every key resolves to a stack in the player's items does it hand the keys and stacks to a new
 * adapter on the hotkey bar's list panel and reload the panel.
 */
package unnamed;

import android.widget.ListView;

import java.nio.ByteBuffer;
import java.util.HashMap;

public class InventorySyncPacket extends PacketHandler
{
    @Override
    public void handle(ByteBuffer buffer, int len, boolean flag, int extra)
    {
        opcode = 0x017B;
        
        short[] list = StringTable.readShorts(buffer, len);
        // When flag is set, the shorts are still read from the buffer, but nothing is shown.
        if (flag) return;
        
        int[] indices = new int[list.length];
        ItemStack[] slots = new ItemStack[list.length];
        
        for (int s = 0; s < list.length; s++)
        {
            // Each short is offset by two to form the map key: a value of 5 looks up key 3.
            indices[s] = list[s] - 0x02;
            
            HashMap<Integer, ItemStack> items = AppContext.session.player.items;
            if (items == null) throw null;
            
            slots[s] = items.get(indices[s]);
            if (slots[s] == null)
            {
                DebugLog2.warn("Couldn't find inventory item for given index. Possible inventory desync");
                return;
            }
        }
        
        ListPanel panel = AppContext.hud.hotkeys.listPanel;
        panel.listener = new InventoryListener(this);
        
        ListView gridView = panel.listView;
        EntryAdapter adapter = new EntryAdapter(indices, slots);
        if (gridView == null) throw null;
        gridView.setAdapter(adapter);
        
        if (panel == null) throw null;
        panel.reload();
    }
}
