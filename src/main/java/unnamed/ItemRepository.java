package unnamed;

import java.util.HashMap;

/**
 * The item table: each item's definition by id, and its display name, identified or not, with
 * its slot count after it as " [n]" when asked.
 */
public class ItemRepository {
    public final HashMap<Integer, ItemDef> items = new HashMap<Integer, ItemDef>();

    /**
     * The name tables of the data folder (id#text# pairs): identified, unidentified names, slot
     * counts, and the resource names the item pictures are found by.
     */
    public static final String[] TABLES = {"data\\idnum2itemdisplaynametable.txt",
            "data\\num2itemdisplaynametable.txt", "data\\itemslotcounttable.txt", "data\\idnum2itemresnametable.txt"};

    /** Reads the item name tables into the table, the resource names into the hub's (nameById). */
    public void load(AssetSource assets) {
        AppContext.context.status.showStatus("Reading item tables...");
        for (int t = 0; t < TABLES.length; t++) {
            String[] fields = DigestHolder.splitText(DigestHolder.decodeSkipping(assets.read(TABLES[t]), 1), true, "#");
            for (int i = 0; i + 1 < fields.length; i += 2) {
                int id = Integer.parseInt(fields[i]);
                ItemDef def = items.get(id);
                if (def == null) items.put(id, def = new ItemDef(id, null, null, 0));
                if (t == 0) def.name = fields[i + 1];
                else if (t == 1) def.unidentifiedName = fields[i + 1];
                else if (t == 2) def.tier = Integer.parseInt(fields[i + 1]);
                else AppContext.coordinateSender.nameById.put(id, fields[i + 1]);
            }
        }
    }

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
