package unnamed;

import java.util.HashMap;

/**
 * The item table as the map screens read it: each item's information (name, description, type)
 * by id, and the view (sprite) number an item is drawn with when it differs from its id.
 */
public class ItemTable implements ChunkReader {
    public final HashMap<Integer, ItemInfo> items = new HashMap<Integer, ItemInfo>();
    public final HashMap<Integer, Integer> viewIds = new HashMap<Integer, Integer>();

    /** The view number of an item; its own id when the table gives none. */
    public int lookup(short itemId) {
        Integer viewId = viewIds.get(itemId & 0xFFFF);
        return viewId == null ? itemId & 0xFFFF : viewId;
    }

    public ItemInfo find(int itemId) {
        return items.get(itemId);
    }

    /** The item's name; "Unknown Item" when the table does not list it. */
    public String nameFor(int itemId, boolean identified, boolean withSlots) {
        ItemInfo info = find(itemId);
        return info == null || info.name == null ? "Unknown Item" : info.name;
    }

    public String getName(int itemId, boolean identified, boolean withSlots) {
        return nameFor(itemId, identified, withSlots);
    }
}
