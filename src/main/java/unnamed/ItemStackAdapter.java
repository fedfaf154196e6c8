package unnamed;

import java.util.ArrayList;

/**
 * The product list adapter under the name the buying store's item click reads it by: an
 * InventoryAdapter, its rows the holders of the products.
 */
public class ItemStackAdapter extends InventoryAdapter {

    public ItemStackAdapter() {
    }

    public ItemStackAdapter(ItemStack[] items, int[] slots, int[] counts) {
        super(items, slots, counts);
    }

    public ItemStackAdapter(ArrayList<ItemStack> items, ArrayList<Integer> slots, ArrayList<Integer> counts) {
        super(items, slots, counts);
    }
}
