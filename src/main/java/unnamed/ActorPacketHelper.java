package unnamed;

import java.util.HashMap;

/**
 * The answer to using an item (0xA8): on success the item at that inventory index keeps the
 * amount the server says is left, and is taken out when none is.
 */
public class ActorPacketHelper {
    public static void apply(ChunkReader packet, int index, int mapId, short amount, byte result) {
        if (result == 0)
            return;
        HashMap<Integer, ItemStack> itemMap = AppContext.player.actorState.itemMap;
        ItemStack stack = itemMap.get(index);
        if (stack == null)
            return;
        if (amount > 0) {
            stack.count = amount;
        } else {
            itemMap.remove(index);
        }
        // The inventory window and the item hotkeys show the new count.
        MainUiState hub = AppContext.activity.hotkeyBar;
        if (hub.inventoryPage != null) hub.inventoryPage.refreshItem(index);
        hub.updateItemCount(stack.itemId);
    }
}
