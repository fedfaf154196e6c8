package unnamed;

import java.util.HashMap;

/**
 * Applies an item removal (0xAF): amount of the stack at the wire index (2-based) leaves the
 * player's items; a stack that runs out is dropped. kind 0 is the inventory.
 */
public class EffectSender {
    public static void play(short kind, short index, short amount) {
        ActorState player = AppContext.world == null ? null : AppContext.world.player;
        if (player == null || kind != 0) {
            return;
        }
        HashMap<Integer, ItemStack> items = player.items;
        Integer key = index - 2;
        ItemStack stack = items.get(key);
        if (stack == null) {
            return;
        }
        stack.count -= amount;
        if (stack.count <= 0) {
            items.remove(key);
        }
        if (AppContext.activity != null && AppContext.activity.hotkeyBar != null) {
            AppContext.activity.hotkeyBar.updateSlot(stack.itemId);
            InventoryGridPage page = AppContext.activity.hotkeyBar.inventoryPage;
            if (page != null) page.refreshItem(key);
        }
    }
}
