package unnamed;

import java.util.HashMap;

/**
 * The item table: each item's definition by id, and its display name, identified or not, with
 * its slot count after it as " [n]" when asked.
 */
public class ItemRepository {
    public final HashMap<Integer, ItemDef> items = new HashMap<Integer, ItemDef>();

    public ItemDef findItem(int id) {
        return items.get(id);
    }

    /** The name of item id; "Unknown Item" when the table does not list it. */
    public String getName(int id, boolean identified, boolean withSlots) {
        ItemDef def = findItem(id);
        if (def == null) {
            return "Unknown Item";
        }
        String name = def.getName(identified, true);
        if (name == null) {
            return "Unknown Item";
        }
        if (withSlots && identified && def.tier > 0) {
            name = name + " [" + def.tier + "]";
        }
        return name;
    }

    // The same name under the names the handlers ask for it by.
    public String nameOf(int id, boolean identified, boolean withSlots) {
        return getName(id, identified, withSlots);
    }

    public String getItemName(int id, boolean identified, boolean withSlots) {
        return getName(id, identified, withSlots);
    }

    public String getDisplayName(int id, boolean identified, boolean withSlots) {
        return getName(id, identified, withSlots);
    }
}
