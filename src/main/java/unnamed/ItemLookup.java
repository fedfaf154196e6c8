package unnamed;

import java.util.ArrayList;

/**
 * The input items of an NPC input dialog, in order; an item finds its index here.
 */
public class ItemLookup {
    public final ArrayList<DialogInputItem> items = new ArrayList<DialogInputItem>();

    public int getCount() {
        return items.size();
    }

    /** The index of the item at position, or -1 when there is none. */
    public int getItemId(int position) {
        return position >= 0 && position < items.size() ? position : -1;
    }
}
