package unnamed;

import java.util.HashMap;

/**
 * The item table (ItemRepository) as the map screens read it: each item's information by id, and
 * the view (sprite) number an item is drawn with when it differs from its id.
 */
public class ItemTable extends ItemRepository implements ChunkReader {
    public final HashMap<Integer, Integer> viewIds = new HashMap<Integer, Integer>();

    /** The view number of an item; its own id when the table gives none. */
    public int lookup(short itemId) {
        Integer viewId = viewIds.get(itemId & 0xFFFF);
        return viewId == null ? itemId & 0xFFFF : viewId;
    }

    public ItemInfo find(int itemId) {
        return findItem(itemId);
    }

    /** The item's name; "Unknown Item" when the table does not list it. */
    public String nameFor(int itemId, boolean identified, boolean withSlots) {
        return getName(itemId, identified, withSlots);
    }
}
