package unnamed;

import java.util.HashMap;

/**
 * The item tables with what the map needs of them: each item's category (the inventory tab it
 * goes to) and, by ground tile type, the name of the step sound played on it.
 */
public class ItemSource extends ItemTable {
    public final HashMap<Integer, Integer> categories = new HashMap<Integer, Integer>();
    public final HashMap<Integer, String> stepSounds = new HashMap<Integer, String>();

    /** The category of an item; 0 (usable) for an item the table does not list. */
    public int getCategory(int itemId) {
        Integer category = categories.get(itemId);
        return category == null ? 0 : category;
    }

    /** The step sound for a tile type, or null for none. */
    public String nameOf(int tileType) {
        return stepSounds.get(tileType);
    }

    public String getLabel(int tileType) {
        return nameOf(tileType);
    }

    public int getCount() {
        return categories.size();
    }
}
