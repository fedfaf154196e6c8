package unnamed;

import java.util.HashMap;

/**
 * The storage list the map server sends when storage opens: every item goes into the player's
 * storage under its index less one, and an open storage window draws its tab again.
 */
public class ListItemHandler {
    public static void onItems(ListItem[] items) {
        ActorState player = AppContext.world.player;
        if (player == null)
            return;
        HashMap<Integer, ItemData> storage = player.storageItems;
        for (ListItem item : items) {
            ItemData data = new ItemData(item.itemId, item.amount, item.refine, item.type, (item.flags & 2) != 0,
                    (item.flags & 1) != 0, false, 0, 0, 0, item.cards, 0, 0, null);
            storage.put(item.index - 1, data);
        }
        StorageWindow window = AppContext.activity.screen.storageWindow;
        if (window != null && window.isShowing() && items.length > 0)
            window.refresh(InventoryTabs.tabOf(items[0].type));
    }
}
