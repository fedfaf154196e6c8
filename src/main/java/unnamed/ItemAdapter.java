package unnamed;

import java.util.ArrayList;

/**
 * List adapter of the buying store window: the product rows (each item with its price), and the
 * same rows as shop entries, with the item's inventory place when it is the player's own.
 */
public class ItemAdapter extends ItemStackAdapter {
    public ArrayList<ShopEntry> entries = new ArrayList<ShopEntry>();

    public ItemAdapter() {
    }

    /** The store's wanted items and their prices. */
    public ItemAdapter(ItemStack[] items, ArrayList<Integer> slots, int[] prices) {
        super(items, null, prices);
        for (int i = 0; i < items.length; i++) {
            entries.add(new ShopEntry(items[i], slots == null ? null : slots.get(i), prices[i]));
        }
    }

    /** The player's own items, their inventory places and the prices the store pays. */
    public ItemAdapter(ArrayList<ItemStack> items, ArrayList<Integer> slots, ArrayList<Integer> prices) {
        super(items, slots, prices);
        for (int i = 0; i < items.size(); i++) {
            entries.add(new ShopEntry(items.get(i), slots == null ? null : slots.get(i), prices.get(i)));
        }
    }
}
